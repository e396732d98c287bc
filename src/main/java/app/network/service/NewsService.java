/*
 * Declares Retrofit calls for news: the category list, an article list filtered by category,
 * league and team, the same list loaded from a caller-given URL, and one article's details. Each
 * returns an RxJava Observable of the Retrofit Response, which callers check with isSuccessful
 * before using the body.
 */
package app.network.service;

import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryResponse;
import com.fenredor.sportsmyanmar.data.model.news.NewsDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.news.NewsListResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * In getNewsList, any of the three filters left null is omitted from the query, so passing all
 * nulls sends a bare /api/v1/article. getNewsListFromUrl decodes into the same NewsListResponse,
 * and a null newsId makes the details request fail.
 */
public interface NewsService {
    /**
     * /api/v1/category
     * Returns all news categories
     */
    @GET("/api/v1/category")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<NewsCategoryResponse>> getNewsCategories(
            @retrofit2.http.Header("Authorization") String authToken
    );

    /**
     * /api/v1/article
     * Returns list of articles filtered by category, league and team
     */
    @GET("/api/v1/article")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<NewsListResponse>> getNewsList(
            @retrofit2.http.Header("Authorization") String authToken,
            @Query("category_id") String categoryId,
            @Query("league_id") String leagueId,
            @Query("team_id") String teamId
    );

    /**
     * Full URL
     */
    @GET
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<NewsListResponse>> getNewsListFromUrl(
            @Url String url,
            @retrofit2.http.Header("Authorization") String authToken
    );

    /**
     * /api/v1/article/{news_id}
     * Returns details for a single news article
     */
    @GET("/api/v1/article/{news_id}")
    @Headers({
            "Content-Type: application/json"
    })
    Observable<Response<NewsDetailsResponse>> getNewsDetails(
            @retrofit2.http.Header("Authorization") String authToken,
            @Path("news_id") String newsId
    );
}
