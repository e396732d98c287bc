package app.api;

import com.fenredor.sportsmyanmar.data.model.league.CupStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDetailsResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueListResult;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStandingResult;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;
import com.fenredor.sportsmyanmar.data.model.league.TopPlayerListResult;
import com.fenredor.sportsmyanmar.data.model.team.PlayerListResult;

/**
 * Identifiers are passed as String; some calls key on leagueId, others on seasonId, and they are
 * not interchangeable.
 */
public interface LeagueApi {
    f.a.g_2<LeagueListResult> getLeagues();
    f.a.g_2<LeagueStandingResult> getLeagueStanding(String leagueId);
    f.a.g_2<TopPlayerListResult> getTopPlayers(String leagueId, String seasonId);
    /**
     * Takes four String filters together: league, season, team and filterName.
     */
    f.a.g_2<PlayerListResult> getPlayers(String leagueId, String seasonId,
                                        String teamId, String filterName);
    f.a.g_2<RoundStageResponse> getRoundStages(String seasonId);
    f.a.g_2<LeagueListResult> getLeaguesByCountry(String countryId);

    f.a.g_2<CupStandingResult> getCupStanding(String seasonId);

    f.a.g_2<LeagueDetailsResult> getLeagueDetails(String seasonId);

    f.a.g_2<PlayerListResult> getLeaguePlayers(String seasonId);
}
