/*
 * Declares the Retrofit calls for match data: available match and tip dates, tip matches for a
 * date, matches for a date with favourite teams, match details, head-to-head records, live
 * commentary, and match lists by stage and round or by team and season. Every call takes the
 * Authorization token and returns an RxJava Observable of the Retrofit Response. A non-2xx reply
 * therefore still arrives through onNext, so callers must check isSuccessful, and only transport
 * or conversion errors reach onError. Two methods take a full URL instead of building a path.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.match.MatchDateResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchHeadToHeadResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchListResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchLiveTickerResponse;
import com.fenredor.sportsmyanmar.data.model.match.MatchResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Dates and ids are plain strings inserted as given and URL-encoded, so their format must already
 * match what the server expects. A null path value makes the request fail, while null query values
 * such as favourite_team_ids, stage_id or round_id are dropped from the URL. favouriteTeamIds is a
 * single string, so several ids must be joined by the caller before the call.
 */
public interface MatchService {

    /**
     * /match-date
     * Returns list of available match dates
     */
    @GET("/api/v1/match-date")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchDateResponse>> getMatchDates(
            @retrofit2.http.Header("Authorization") String authToken
    );

    /**
     * /tip/date/{date}
     * Returns tip matches for a given date
     */
    @GET("/api/v1/tip/date/{date}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchResponse>> getMatchesByDate(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("date") String date
    );

    /**
     * /match-with-favourite/date/{date}?favourite_team_ids=...
     * Returns matches for a given date with favourite teams
     */
    @GET("/api/v1/match-with-favourite/date/{date}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchResponse>> getMatchesByDateWithFavourites(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("date") String date,
            @Query("favourite_team_ids") String favouriteTeamIds
    );

    /**
     * /tip-match-date
     * Returns tip match dates
     */
    @GET("/api/v1/tip-match-date")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchDateResponse>> getTipMatchDates(
            @retrofit2.http.Header("Authorization") String authToken
    );

    /**
     * /match/{match_id}
     * Returns match details
     */
    @GET("/api/v1/match/{match_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchDetailsResponse>> getMatchDetails(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("match_id") String matchId
    );

    /**
     * /match/head-to-head/{local_team_id}/{visitor_team_id}
     * Returns head to head statistics
     */
    @GET("/api/v1/match/head-to-head/{local_team_id}/{visitor_team_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchHeadToHeadResponse>> getHeadToHead(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("local_team_id") String localTeamId,
            @Path("visitor_team_id") String visitorTeamId
    );

    /**
     * /match/commentry/{match_id}
     * Returns live ticker events
     */
    @GET("/api/v1/match/commentry/{match_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchLiveTickerResponse>> getMatchLiveTicker(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("match_id") String matchId
    );

    /**
     * /match-round-stage
     * Returns matches for a specific stage and round
     */
    @GET("/api/v1/match-round-stage")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchListResponse>> getMatchesByRoundStage(
            @retrofit2.http.Header("Authorization") String authToken,
            @Query("stage_id") String stageId,
            @Query("round_id") String roundId
    );

    /**
     * /match/team/{team_id}/season/{season_id}
     * Returns match list for a team in a season
     */
    @GET("/api/v1/match/team/{team_id}/season/{season_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchListResponse>> getTeamMatches(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("team_id") String teamId,
            @Path("season_id") String seasonId
    );

    /**
     * Full URL
     */
    @GET
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchResponse>> getMatchesFromUrl(
            @Url String url,
            @retrofit2.http.Header("Authorization") String authToken
    );

    /**
     * Like getMatchesFromUrl, an absolute URL here overrides the base URL. The reply decodes as
     * MatchLiveTickerResponse, the same model as getMatchLiveTicker, so a body of a different
     * shape surfaces as a conversion error in onError.
     */
    @GET
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<MatchLiveTickerResponse>> getMatchLiveTickerFromUrl(
            @Url String url,
            @retrofit2.http.Header("Authorization") String authToken
    );
}
