package app.network.service;

import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.team.TeamResponse;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.o;
import l.z.t;

/**
 * Interface for team-related API calls.
 */
public interface TeamService {

    /**
     * Fetches a list of all teams for a given season.
     */
    @d_2("/api/v1/team/season/{current_season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<TeamResponse>> getTeamsBySeason(
            @l.z.g_2("Authorization") String authToken,
            @o("current_season_id") String currentSeasonId
    );

    /**
     * Fetches the overview/details for a single team for a given season.
     */
    @d_2("/api/v1/team-overview/{team_id}/season/{season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<TeamDetailsResponse>> getTeamOverview(
            @l.z.g_2("Authorization") String authToken,
            @o("team_id") String teamId,
            @o("season_id") String seasonId
    );

    /**
     * Fetches the transfers for a single team.
     */
    @d_2("/api/v1/team-transfer/{team_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<TeamTransferResponse>> getTeamTransfers(
            @l.z.g_2("Authorization") String authToken,
            @o("team_id") String teamId
    );

    /**
     * Fetches the details/info for a single team.
     */
    @d_2("/api/v1/team-info/{team_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<TeamDetailsResponse>> getTeamInfo(
            @l.z.g_2("Authorization") String authToken,
            @o("team_id") String teamId
    );

    /**
     * Url variant of getTeamTransfers. It must point at an endpoint that returns
     * TeamTransferResponse. getTeamOverview and getTeamInfo share TeamDetailsResponse but differ
     * in path: the overview also needs a season id, while info uses only the team id. Teams are
     * listed per season through current_season_id.
     */
    @d_2
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<TeamTransferResponse>> getTeamTransfersFromUrl(
            @t String url,
            @l.z.g_2("Authorization") String authToken
    );
}
