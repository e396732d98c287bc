package app.network.service;

import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryResponse;
import com.fenredor.sportsmyanmar.data.model.news.NewsDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.news.NewsListResponse;

import f.a.g_2;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.o;
import l.z.p;
import l.z.t;

/**
 * News endpoints. The article list is filtered by category, league and team query values, all
 * given as strings. A url variant returns the same NewsListResponse. Details for one article are
 * addressed by news id in the path.
 */
public interface NewsService {
    /**
     * /api/v1/category
     * Returns all news categories
     */
    @d_2("/api/v1/category")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<NewsCategoryResponse>> getNewsCategories(
            @l.z.g_2("Authorization") String authToken
    );

    /**
     * /api/v1/article
     * Returns list of articles filtered by category, league and team
     */
    @d_2("/api/v1/article")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<NewsListResponse>> getNewsList(
            @l.z.g_2("Authorization") String authToken,
            @p("category_id") String categoryId,
            @p("league_id") String leagueId,
            @p("team_id") String teamId
    );

    /**
     * Full URL
     */
    @d_2
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<NewsListResponse>> getNewsListFromUrl(
            @t String url,
            @l.z.g_2("Authorization") String authToken
    );

    /**
     * /api/v1/article/{news_id}
     * Returns details for a single news article
     */
    @d_2("/api/v1/article/{news_id}")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<NewsDetailsResponse>> getNewsDetails(
            @l.z.g_2("Authorization") String authToken,
            @o("news_id") String newsId
    );
}
