/*
 * Declares league queries, each returned as an RxJava Observable. They cover league lists (all
 * leagues or by country), league and cup standings, top players, filtered player lists, round
 * stages and league details.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.league.CupStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDetailsResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueListResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayerListResult;
import com.fenredor.sportsmyanmar.data.model.team.PlayerListResult;

public interface LeagueApi {
    io.reactivex.Observable<LeagueListResult> getLeagues();
    io.reactivex.Observable<LeagueStandingResult> getLeagueStanding(String leagueId);
    io.reactivex.Observable<TopPlayerListResult> getTopPlayers(String leagueId, String seasonId);
    /**
     * Filters players by league, season, team and name together, all four passed as strings.
     */
    io.reactivex.Observable<PlayerListResult> getPlayers(String leagueId, String seasonId,
                                        String teamId, String filterName);
    io.reactivex.Observable<RoundStageResponse> getRoundStages(String seasonId);
    io.reactivex.Observable<LeagueListResult> getLeaguesByCountry(String countryId);

    /**
     * These three calls are keyed by seasonId alone, with no leagueId.
     */
    io.reactivex.Observable<CupStandingResult> getCupStanding(String seasonId);

    io.reactivex.Observable<LeagueDetailsResult> getLeagueDetails(String seasonId);

    io.reactivex.Observable<PlayerListResult> getLeaguePlayers(String seasonId);
}
