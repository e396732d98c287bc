package app.api;

import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamSeasonResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferResult;

/**
 * getTeamTransferHistory is keyed by playerId; the other calls take a seasonId or a TeamRequest.
 */
public interface TeamApi {
    f.a.g_2<TeamSeasonResult> getTeamSeason(TeamRequest teamRequest);
    f.a.g_2<TeamTransferResult> getTeamTransfers(String seasonId);
    f.a.g_2<TeamTransferResult> getTeamTransferHistory(String playerId);
    f.a.g_2<TeamResult> getTeam(String seasonId);
    f.a.g_2<TeamDetailsResult> getTeamDetails(String seasonId);

}
