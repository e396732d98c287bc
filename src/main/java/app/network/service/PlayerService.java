package app.network.service;

import com.fenredor.sportsmyanmar.data.model.team.PlayerResponse;
import com.fenredor.sportsmyanmar.data.model.team.SquadResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

/**
 * Service interface for player-related API endpoints.
 */
public interface PlayerService {

    /**
     * Fetches the full details for a single player.
     * Maps to /api/v1/player/{player_id}
     */
    @GET("/api/v1/player/{player_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<PlayerResponse>> getPlayerDetails(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("player_id") String playerId
    );

    /**
     * Fetches the squad (list of players) for a specific team and season.
     * Maps to /api/v1/player/team/{team_id}/season/{season_id}
     */
    @GET("/api/v1/player/team/{team_id}/season/{season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<SquadResponse>> getSquad(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("team_id") String teamId,
            @Path("season_id") String seasonId
    );
}
