/*
 * Declares Retrofit calls fetching live matches, from the fixed live path or from a caller-given
 * URL, both decoded as LiveMatchListResponse.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface LiveService {
    /**
     * Get live matches
     * /api/v1/live
     */
    @GET("/api/v1/live")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<LiveMatchListResponse>> getLiveMatches(
            @retrofit2.http.Header("Authorization") String authToken
    );

    /**
     * A full URL here replaces the base URL, while a relative one resolves against it. The token
     * still has to be passed on each call.
     */
    @GET
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<LiveMatchListResponse>> getLiveMatchesFromUrl(
            @Url String url,
            @retrofit2.http.Header("Authorization") String authToken
    );
}
