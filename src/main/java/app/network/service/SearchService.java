/*
 * Declares two Retrofit search calls: one scoped to a type and decoded as SearchResponse, and one
 * across all types.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.search.SearchItemDto;
import com.fenredor.sportsmyanmar.data.model.search.SearchResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Interface for search-related API calls.
 */
public interface SearchService {

    /**
     * Searches for a keyword within the given type.
     */
    @GET("/api/v1/search")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<SearchResponse>> searchByType(
            @retrofit2.http.Header("Authorization") String authToken,
            @Query("type") String searchType,
            @Query("name") String keyword
    );
    /**
     * The reply is decoded straight into a JSON array of SearchItemDto with no wrapper object, so
     * a body that is an object instead fails conversion. A null keyword drops the name parameter.
     */
    @GET("/api/v1/global-search")
    @Headers({"Content-Type: application/json"})
    Observable<Response<List<SearchItemDto>>> searchGlobal(
            @retrofit2.http.Header("Authorization") String authToken,
            @Query("name") String keyword
    );
}
