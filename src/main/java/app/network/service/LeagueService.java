/*
 * Declares the Retrofit calls for league data: trending and per-country league lists, league
 * details, league and cup standings, round stages, and top scorers per league or per team. Each
 * method builds one GET request with the caller's Authorization header and returns an RxJava
 * Observable of the Retrofit Response. That Response is emitted even for non-2xx statuses, so
 * callers check isSuccessful before reading the body, and only network or conversion failures
 * arrive through onError. getLeagueFromUrl takes any URL and decodes it as PlayerListResponse, the
 * same model both top-scorer calls use.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.league.CupStandingResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStandingResponse;
import com.fenredor.sportsmyanmar.data.model.league.LeagueStatsResponse;
import com.fenredor.sportsmyanmar.data.model.league.RoundStageResponse;
import com.fenredor.sportsmyanmar.data.model.team.PlayerListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host root and discards any path
 * in the base URL. Path values are URL-encoded, so a slash inside an id becomes %2F, and a null
 * path value makes the request fail, while a null type query is simply left out. getAllTopScorers
 * and getTopScorers hit different paths and return different models.
 */
public interface LeagueService {

    // ✅ Trending leagues
    @GET("/api/v1/league/trending")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<LeagueResponse>> getTrendingLeagues(
            @retrofit2.http.Header("Authorization") String authToken
    );

    // ✅ Leagues by country
    @GET("/api/v1/league/country/{country_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<LeagueResponse>> getLeaguesByCountry(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("country_id") String countryId
    );

    // ✅ All top scorers of a league season
    @GET("/api/v1/alltopscorer/league/{league_id}/season/{season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<LeagueStatsResponse>> getAllTopScorers(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("league_id") String leagueId,
            @Path("season_id") String seasonId
    );

    // ✅ Specific top scorers by type
    @GET("/api/v1/topscorer/league/{league_id}/season/{season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<PlayerListResponse>> getTopScorers(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("league_id") String leagueId,
            @Path("season_id") String seasonId,
            @Query("type") String type
    );

    // ✅ Round stages of a season
    @GET("/api/v1/round-stage/season/{current_season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<RoundStageResponse>> getRoundStages(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("current_season_id") String currentSeasonId
    );

    // ✅ Team-specific top scorers
    @GET("/api/v1/topscorer/team/{team_id}/season/{season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<PlayerListResponse>> getTeamTopScorers(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("team_id") String teamId,
            @Path("season_id") String seasonId,
            @Query("type") String type
    );

    // ✅ League standings
    @GET("/api/v1/standing/season/{current_season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<LeagueStandingResponse>> getLeagueStandings(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("current_season_id") String currentSeasonId
    );

    // ✅ League details by ID
    @GET("/api/v1/league/{league_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<LeagueDetailsResponse>> getLeagueDetails(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("league_id") String leagueId
    );

    /**
     * Uses the same season path as getLeagueStandings with /cup appended, and decodes into
     * CupStandingResponse instead of LeagueStandingResponse. The two calls share a season id but
     * return different models, so the caller picks one by the shape it expects.
     */
    @GET("/api/v1/standing/season/{current_season_id}/cup")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<CupStandingResponse>> getCupStandings(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("current_season_id") String currentSeasonId
    );
      /**
             * Loads a player list from a full URL
             */
            @GET
            @Headers({
                    "Content-Type: application/json"
            })
            Observable<Response<PlayerListResponse>> getLeagueFromUrl(
                    @Url String url,
                    @retrofit2.http.Header("Authorization") String authToken
            );
}
