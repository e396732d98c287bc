/*
 * Declares one Retrofit call that checks for an app update by package name and decodes the reply
 * into AppVersionResponse.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * A null token leaves out the Authorization header rather than failing the call.
 */
public interface AppUpdateService {
    /**
     * /api/v1/update-check
     * Query: ?app=
     */
    @GET("/api/v1/update-check")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<AppVersionResponse>> getAppVersion(
            @retrofit2.http.Header("Authorization") String token,
            @Query("app") String appPackageName);
}
