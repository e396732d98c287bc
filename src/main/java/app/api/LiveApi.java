package app.api;

import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResult;

/**
 * One call is scoped to a leagueId, the other takes no arguments.
 */
public interface LiveApi {
    f.a.g_2<LiveMatchListResult> getLiveMatchesByLeague(String leagueId);
    f.a.g_2<LiveMatchListResult> getLiveMatches();
}
