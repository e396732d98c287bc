/*
 * Declares Retrofit calls that load the country list from the fixed path or from a caller-given
 * URL, both decoded as CountryResponse.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.country.CountryResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface CountryService {
    /**
     * /api/v1/countries
     */
    @GET("/api/v1/countries")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<CountryResponse>> getCountries(
            @retrofit2.http.Header("Authorization") String authToken
    );

    @GET
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<CountryResponse>> getCountriesFromUrl(
            @Url String url,
            @retrofit2.http.Header("Authorization") String authToken
    );
}
