package app.data.repository;

import app.mapper.NewsMapper;
import app.network.service.NewsService;
import app.preferences.AppPreferences;
import app.api.NewsApi;
import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryListResult;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryResponse;
import com.fenredor.sportsmyanmar.data.model.news.NewsDetailsResponse;
import com.fenredor.sportsmyanmar.data.model.news.NewsDetailsResult;
import com.fenredor.sportsmyanmar.data.model.news.NewsListResponse;
import com.fenredor.sportsmyanmar.data.model.news.NewsListResult;
import f.a.g_2;
import f.a.p.d_2;
import h.z.d.j_2;

import java.util.List;

import l.r;

/**
 * Repository for news: each call sends the stored credentials, then turns the raw response into a
 * result or a failed stream. A response that is not successful becomes an error whose message is
 * the status code, a space, then the response message.
 */
public final class NewsRepositoryImpl implements NewsApi {
   private final NewsService newsService;
   private final AppPreferences internalStorageManager;
   private final NewsMapper newsMapper;

   public NewsRepositoryImpl(NewsService newsService, AppPreferences internalStorageManager, NewsMapper newsMapper) {
      j_2.b(newsService, "newsService");
      j_2.b(internalStorageManager, "internalStorageManager");
      j_2.b(newsMapper, "newsMapper");
      this.newsService = newsService;
      this.internalStorageManager = internalStorageManager;
      this.newsMapper = newsMapper;
   }

   @Override
   public g_2<NewsDetailsResult> getNewsDetails(String newsId) {
      j_2.b(newsId, "newsId");
      g_2 single = this.newsService
         .getNewsDetails(this.internalStorageManager.getCredentials(), newsId)
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<NewsDetailsResult> a(r response) {
               j_2.b(response, "response");
               if (response.c()) {
                  NewsDetailsResponse data = (NewsDetailsResponse)response.a();
                  // Both the body and its data must be present. A successful response with no data
                  // fails with an empty message instead of emitting a result with nothing in it.
                  if ((data != null ? data.getData() : null) != null) {
                     // The body is read again here. The null check above is what keeps these casts
                     // and getters from throwing.
                     News news = NewsRepositoryImpl.this.newsMapper.toNews(((NewsDetailsResponse)response.a()).getData());
                     // Related items come from the same body. Whether a missing related list is
                     // allowed is left to the mapper.
                     List relatedNewsList = NewsRepositoryImpl.this.newsMapper.toNewsList(((NewsDetailsResponse)response.a()).getRelated());
                     return g_2.b(new NewsDetailsResult(news, relatedNewsList));
                  } else {
                     // This empty message is the only thing that sets this failure apart from an
                     // HTTP error, which always carries the code and message.
                     return g_2.a((Throwable)(new Throwable("")));
                  }
               } else {
                  Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                  return g_2.a(error);
               }
            }
         });
      j_2.a(single, "newsService.getNewsDetai\u2026          }\n            }");
      return single;
   }

   @Override
   public g_2<NewsCategoryListResult> getNewsCategories() {
      g_2 single = this.newsService
         .getNewsCategories(this.internalStorageManager.getCredentials())
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<NewsCategoryListResult> a(r response) {
               j_2.b(response, "response");
               if (response.c()) {
                  NewsCategoryResponse categoryResponse = (NewsCategoryResponse)response.a();
                  // Unlike the details call, a missing body is not an error here. Null data goes
                  // to the mapper, so what comes out for an empty body depends on the mapper.
                  return g_2.b(new NewsCategoryListResult(NewsRepositoryImpl.this.newsMapper.toNewsCategories(categoryResponse != null ? categoryResponse.getData() : null)));
               } else {
                  return g_2.a((Throwable)(new Throwable(String.valueOf(response.b()) + " " + response.d())));
               }
            }
         });
      j_2.a(single, "newsService.getNewsCateg\u2026          }\n            }");
      return single;
   }

   @Override
   public g_2<NewsListResult> getNewsPage(String categoryId, String pageId, String language) {
      g_2 single = this.newsService
         .getNewsList(this.internalStorageManager.getCredentials(), categoryId, pageId, language)
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<NewsListResult> a(r response) {
               j_2.b(response, "response");
               if (response.c()) {
                  NewsMapper mapper = NewsRepositoryImpl.this.newsMapper;
                  NewsListResponse data = (NewsListResponse)response.a();
                  List newsList = mapper.toNewsList(data != null ? data.getData() : null);
                  NewsListResponse pageResponse = (NewsListResponse)response.a();
                  // A missing body or missing next-page link both come out as an empty string.
                  // Callers can treat an empty string as the last page and never see a null.
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  // The list may come from a null body. The result still succeeds, so an empty
                  // page and a server body with no data look the same.
                  return g_2.b(new NewsListResult(newsList, nextPageUrl));
               } else {
                  Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                  return g_2.a(error);
               }
            }
         });
      j_2.a(single, "newsService.getNewsByCat\u2026          }\n            }");
      return single;
   }

   @Override
   public g_2<NewsListResult> getNews(String url) {
      // Pages after the first are fetched from the full next-page link returned earlier. Here the
      // URL goes before the credentials, the reverse of the other service calls.
      j_2.b(url, "url");
      g_2 single = this.newsService
         .getNewsListFromUrl(url, this.internalStorageManager.getCredentials())
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<NewsListResult> a(r response) {
               j_2.b(response, "response");
               if (response.c()) {
                  NewsListResponse data = (NewsListResponse)response.a();
                  List newsList = NewsRepositoryImpl.this.newsMapper.toNewsList(data != null ? data.getData() : null);
                  NewsListResponse pageResponse = (NewsListResponse)response.a();
                  // Same paging rule as the first page: a null link becomes an empty string, so
                  // follow-up pages end the same way.
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  return g_2.b(new NewsListResult(newsList, nextPageUrl));
               } else {
                  Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                  return g_2.a(error);
               }
            }
         });
      j_2.a(single, "newsService.getNewsMore(\u2026          }\n            }");
      return single;
   }
}
