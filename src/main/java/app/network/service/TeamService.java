/*
 * Declares the Retrofit calls for team data: all teams of a season, one team's season overview,
 * its general info and its transfers, plus transfers loaded from a caller-given URL. Each request
 * carries the caller's Authorization token and returns an RxJava Observable of the Retrofit
 * Response, so callers check isSuccessful before reading the body. getTeamOverview and getTeamInfo
 * hit different paths, the first also needing a season id, yet both decode into
 * TeamDetailsResponse.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.team.TeamResponse;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Interface for team-related API calls.
 */
public interface TeamService {

    /**
     * Fetches a list of all teams for a given season.
     */
    @GET("/api/v1/team/season/{current_season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<TeamResponse>> getTeamsBySeason(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("current_season_id") String currentSeasonId
    );

    /**
     * Fetches the overview/details for a single team for a given season.
     */
    @GET("/api/v1/team-overview/{team_id}/season/{season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<TeamDetailsResponse>> getTeamOverview(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("team_id") String teamId,
            @Path("season_id") String seasonId
    );

    /**
     * Fetches the transfers for a single team.
     */
    @GET("/api/v1/team-transfer/{team_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<TeamTransferResponse>> getTeamTransfers(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("team_id") String teamId
    );

    /**
     * Fetches the details/info for a single team.
     */
    @GET("/api/v1/team-info/{team_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<TeamDetailsResponse>> getTeamInfo(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("team_id") String teamId
    );

    /**
     * An absolute URL replaces the base URL, while a relative one resolves against it, and a null
     * url makes the request fail. The reply decodes into the same TeamTransferResponse as
     * getTeamTransfers.
     */
    @GET
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<TeamTransferResponse>> getTeamTransfersFromUrl(
            @Url String url,
            @retrofit2.http.Header("Authorization") String authToken
    );
}
