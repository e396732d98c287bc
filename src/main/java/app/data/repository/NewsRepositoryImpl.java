/*
 * Turns news endpoint calls into RxJava streams of app-level results. Each public method reads the
 * stored credentials and passes them, with its arguments, to NewsService. It then flatMaps every
 * Retrofit Response through newsMapper. A successful response becomes a one-item Observable
 * holding the mapped result; any other becomes an error Observable whose message joins the HTTP
 * status code and reason phrase. List calls also carry a next page URL, set to an empty string
 * when the body has none, and getNews accepts such a URL to load a page. The three collaborators
 * are fixed at construction, and the class keeps no other state.
 */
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
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Response;

public final class NewsRepositoryImpl implements NewsApi {
   /**
    * Every stream this class returns is built from one of this service's Response streams.
    */
   private final NewsService newsService;
   /**
    * Read once per repository call for credentials; the value is taken when the method runs, not
    * when the stream is subscribed, so a later change is not seen by streams already built.
    */
   private final AppPreferences internalStorageManager;
   private final NewsMapper newsMapper;

   /**
    * A null collaborator is rejected right away with an exception naming the parameter, instead of
    * failing later inside a stream.
    */
   public NewsRepositoryImpl(NewsService newsService, AppPreferences internalStorageManager, NewsMapper newsMapper) {
      Intrinsics.checkParameterIsNotNull(newsService, "newsService");
      Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
      Intrinsics.checkParameterIsNotNull(newsMapper, "newsMapper");
      this.newsService = newsService;
      this.internalStorageManager = internalStorageManager;
      this.newsMapper = newsMapper;
   }

   @Override
   public Observable<NewsDetailsResult> getNewsDetails(String newsId) {
      Intrinsics.checkParameterIsNotNull(newsId, "newsId");
      // getCredentials() is evaluated here as an argument, so the credentials are fixed before
      // anyone subscribes.
      Observable single = this.newsService
         .getNewsDetails(this.internalStorageManager.getCredentials(), newsId)
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               // The raw Function calls this untyped method; it casts the item to Response and
               // hands it to the typed overload below, so an item of any other type fails with
               // ClassCastException and errors the stream.
               return apply((Response) o);
            }

            // Runs once per emitted Response; returning Observable.error ends the outer stream
            // with that error instead of emitting a value.
            public final Observable<NewsDetailsResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "response");
               if (response.isSuccessful()) {
                  NewsDetailsResponse data = (NewsDetailsResponse)response.body();
                  // A successful status is not enough here: a missing body, or a body without
                  // data, is also treated as a failure.
                  if ((data != null ? data.getData() : null) != null) {
                     // The body is read and cast again; the check above ensures it is non-null.
                     // The main item and its related list are mapped separately and then paired
                     // into one NewsDetailsResult.
                     News news = NewsRepositoryImpl.this.newsMapper.toNews(((NewsDetailsResponse)response.body()).getData());
                     List relatedNewsList = NewsRepositoryImpl.this.newsMapper.toNewsList(((NewsDetailsResponse)response.body()).getRelated());
                     return Observable.just(new NewsDetailsResult(news, relatedNewsList));
                  } else {
                     // Unlike the status error below, this error carries an empty message, so it
                     // only signals that the detail payload was absent.
                     return Observable.error((Throwable)(new Throwable("")));
                  }
               } else {
                  // The message is the status code, a space, then the reason phrase; for example,
                  // a 404 with reason Not Found gives "404 Not Found".
                  Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                  return Observable.error(error);
               }
            }
         });
      // Asserts that the built chain is non-null and throws with the given label if it is not; the
      // returned value is never changed.
      Intrinsics.checkExpressionValueIsNotNull(single, "newsService.getNewsDetai\u2026          }\n            }");
      return single;
   }

   @Override
   public Observable<NewsCategoryListResult> getNewsCategories() {
      Observable single = this.newsService
         .getNewsCategories(this.internalStorageManager.getCredentials())
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<NewsCategoryListResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "response");
               if (response.isSuccessful()) {
                  NewsCategoryResponse categoryResponse = (NewsCategoryResponse)response.body();
                  // Unlike getNewsDetails, a null body is not an error here: null data goes to the
                  // mapper, and whatever it returns is wrapped.
                  return Observable.just(new NewsCategoryListResult(NewsRepositoryImpl.this.newsMapper.toNewsCategories(categoryResponse != null ? categoryResponse.getData() : null)));
               } else {
                  // Same code-and-reason message format as getNewsDetails.
                  return Observable.error((Throwable)(new Throwable(String.valueOf(response.code()) + " " + response.message())));
               }
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "newsService.getNewsCateg\u2026          }\n            }");
      return single;
   }

   @Override
   public Observable<NewsListResult> getNewsPage(String categoryId, String pageId, String language) {
      // Category, page and language are forwarded to the service unchecked; only the credentials
      // come from storage.
      Observable single = this.newsService
         .getNewsList(this.internalStorageManager.getCredentials(), categoryId, pageId, language)
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<NewsListResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "response");
               if (response.isSuccessful()) {
                  NewsMapper mapper = NewsRepositoryImpl.this.newsMapper;
                  NewsListResponse data = (NewsListResponse)response.body();
                  // A null body passes null to toNewsList instead of failing the stream.
                  List newsList = mapper.toNewsList(data != null ? data.getData() : null);
                  NewsListResponse pageResponse = (NewsListResponse)response.body();
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  // A missing next page URL, or a missing body, becomes an empty string, so
                  // callers test for empty rather than null; for example, the last page yields
                  // NewsListResult(items, "").
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  return Observable.just(new NewsListResult(newsList, nextPageUrl));
               } else {
                  Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                  return Observable.error(error);
               }
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "newsService.getNewsByCat\u2026          }\n            }");
      return single;
   }

   @Override
   public Observable<NewsListResult> getNews(String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      // Loads a page from a full URL, for example the nextPageUrl of an earlier NewsListResult. In
      // this service call the URL comes before the credentials, the reverse of the other calls.
      Observable single = this.newsService
         .getNewsListFromUrl(url, this.internalStorageManager.getCredentials())
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<NewsListResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "response");
               if (response.isSuccessful()) {
                  NewsListResponse data = (NewsListResponse)response.body();
                  // Same mapping as getNewsPage: the items come from data, and the next page URL
                  // falls back to an empty string.
                  List newsList = NewsRepositoryImpl.this.newsMapper.toNewsList(data != null ? data.getData() : null);
                  NewsListResponse pageResponse = (NewsListResponse)response.body();
                  String nextPageUrl = pageResponse != null ? pageResponse.getNext_page_url() : null;
                  if (nextPageUrl == null) {
                     nextPageUrl = "";
                  }

                  return Observable.just(new NewsListResult(newsList, nextPageUrl));
               } else {
                  // Failure produces the same code-and-reason error as the other news calls.
                  Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                  return Observable.error(error);
               }
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "newsService.getNewsMore(\u2026          }\n            }");
      return single;
   }
}
