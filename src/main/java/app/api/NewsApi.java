package app.api;

import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryListResult;
import com.fenredor.sportsmyanmar.data.model.news.NewsDetailsResult;
import com.fenredor.sportsmyanmar.data.model.news.NewsListResult;

/**
 * getNewsPage takes a page url and a language on top of the category.
 */
public interface NewsApi {
    f.a.g_2<NewsCategoryListResult> getNewsCategories();

    f.a.g_2<NewsListResult> getNews(String category);

    f.a.g_2<NewsListResult> getNewsPage(String category, String url, String language);

    f.a.g_2<NewsDetailsResult> getNewsDetails(String newsId);
}
