package app.api;

import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamSeasonResult;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferResult;

/**
 * getTeamTransferHistory is keyed by teamId and getTeamTransfers takes a next-page url; the other
 * calls take a seasonId, a teamId or a TeamRequest.
 */
public interface TeamApi {
    io.reactivex.Observable<TeamSeasonResult> getTeamSeason(TeamRequest teamRequest);
    io.reactivex.Observable<TeamTransferResult> getTeamTransfers(String seasonId);
    io.reactivex.Observable<TeamTransferResult> getTeamTransferHistory(String playerId);
    io.reactivex.Observable<TeamResult> getTeam(String seasonId);
    io.reactivex.Observable<TeamDetailsResult> getTeamDetails(String seasonId);

}
