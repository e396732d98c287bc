/*
 * Declares news calls: the categories, a news list per category, a further page of that list by
 * url and language, and the details of one item.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryListResult;
import com.fenredor.sportsmyanmar.data.model.news.NewsDetailsResult;
import com.fenredor.sportsmyanmar.data.model.news.NewsListResult;

public interface NewsApi {
    io.reactivex.Observable<NewsCategoryListResult> getNewsCategories();

    io.reactivex.Observable<NewsListResult> getNews(String category);

    io.reactivex.Observable<NewsListResult> getNewsPage(String category, String url, String language);

    io.reactivex.Observable<NewsDetailsResult> getNewsDetails(String newsId);
}
