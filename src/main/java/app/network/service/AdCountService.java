/*
 * Declares one Retrofit call fetching ad counts as a raw, undecoded response body.
 */
package app.network.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Null id, type or screen values are left out of the query string, and the caller reads and closes
 * the returned body.
 */
public interface AdCountService {
    /**
     * /api/v1/ads/count
     * Query: id, type, screen
     */
    @GET("/api/v1/ads/count")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<ResponseBody>> getAdsCount(
            @retrofit2.http.Header("Authorization") String token,
            @Query("id") String id,
            @Query("type") String type,
            @Query("screen") String screen
    );
}
