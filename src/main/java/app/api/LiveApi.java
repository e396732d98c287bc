/*
 * Declares calls for live matches, either all of them or those of one league.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResult;

public interface LiveApi {
    io.reactivex.Observable<LiveMatchListResult> getLiveMatchesByLeague(String leagueId);
    io.reactivex.Observable<LiveMatchListResult> getLiveMatches();
}
