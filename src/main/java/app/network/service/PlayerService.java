package app.network.service;

import com.fenredor.sportsmyanmar.data.model.team.PlayerResponse;
import com.fenredor.sportsmyanmar.data.model.team.SquadResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.o;

/**
 * Service interface for player-related API endpoints.
 */
public interface PlayerService {

    /**
     * Fetches the full details for a single player.
     * Maps to /api/v1/player/{player_id}
     */
    @d_2("/api/v1/player/{player_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<PlayerResponse>> getPlayerDetails(
            @l.z.g_2("Authorization") String authToken,
            @o("player_id") String playerId
    );

    /**
     * Fetches the squad (list of players) for a specific team and season.
     * Maps to /api/v1/player/team/{team_id}/season/{season_id}
     */
    @d_2("/api/v1/player/team/{team_id}/season/{season_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<SquadResponse>> getSquad(
            @l.z.g_2("Authorization") String authToken,
            @o("team_id") String teamId,
            @o("season_id") String seasonId
    );
}
