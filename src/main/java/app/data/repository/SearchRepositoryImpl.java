/*
 * Both searches follow one pattern: the stored credentials and the query go to SearchService, and
 * each Retrofit Response is flatMapped into either a one-item SearchResult stream or an error. The
 * error message is the HTTP status code followed by the reason phrase. The two methods differ in
 * how they read the body: search treats the whole body as the item list, while searchByType
 * unwraps the list from the data of a SearchResponse.
 */
package app.data.repository;

import app.mapper.SearchMapper;
import app.network.service.SearchService;
import app.preferences.AppPreferences;
import app.api.SearchApi;
import com.fenredor.sportsmyanmar.data.model.search.SearchResponse;
import com.fenredor.sportsmyanmar.data.model.search.SearchResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Response;

/**
 * Search repository: runs the search calls, maps the results and passes them on to other components.
 * */
public final class SearchRepositoryImpl implements SearchApi {
   private final SearchService searchService;
   private final AppPreferences internalStorageManager;
   /**
    * Converts raw items into the entries of a SearchResult for both methods.
    */
   private final SearchMapper searchMapper;

   /**
    * A null collaborator is rejected at construction with an exception naming the parameter.
    */
   public SearchRepositoryImpl(SearchService searchService, AppPreferences internalStorageManager, SearchMapper searchMapper) {
      Intrinsics.checkParameterIsNotNull(searchService, "searchService");
      Intrinsics.checkParameterIsNotNull(internalStorageManager, "internalStorageManager");
      Intrinsics.checkParameterIsNotNull(searchMapper, "searchMapper");
      this.searchService = searchService;
      this.internalStorageManager = internalStorageManager;
      this.searchMapper = searchMapper;
   }

   //get Search
   @Override
   public Observable<SearchResult> search(String name) {
      // The credentials are read now, at call time, and the name is forwarded without a null
      // check.
      Observable single = this.searchService
         .searchGlobal(this.internalStorageManager.getCredentials(), name)
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               // Casts the untyped item to Response and hands it to the typed overload below.
               return apply((Response) o);
            }

            public final Observable<SearchResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "response");
               // The body is cast straight to List, so this endpoint must return a bare array of
               // items; a body of another type fails the cast, and RxJava turns that into an error
               // on the stream.
               return response.isSuccessful()
                  ? Observable.just(new SearchResult(searchMapper.toSearchItems((List)response.body())))
                  : Observable.error(new Throwable(String.valueOf(response.code()) + " " + response.message()));
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "searchService.getSearch(\u2026          }\n            }");
      return single;
   }

   @Override
   public Observable<SearchResult> searchByType(String type, String name) {
      // The type narrows the search; both it and the name are forwarded as given.
      Observable single = this.searchService
         .searchByType(this.internalStorageManager.getCredentials(), type, name)
         .flatMap(new Function() {
            @Override
            public Object apply(Object o) {
               return apply((Response) o);
            }

            public final Observable<SearchResult> apply(Response response) {
               Intrinsics.checkParameterIsNotNull(response, "response");
               Object result;
               if (response.isSuccessful()) {
                  SearchResponse searchResponse = (SearchResponse)response.body();
                  // Here the list sits under data, and a null body hands null to the mapper
                  // instead of failing.
                  SearchResult searchResult = new SearchResult(searchMapper.toSearchItems(searchResponse != null ? searchResponse.getData() : null));
                  result = Observable.just((Object)searchResult);
               } else {
                  // Same format as search; for example, a 401 with reason Unauthorized gives "401
                  // Unauthorized".
                  Throwable error = new Throwable(String.valueOf(response.code()) + " " + response.message());
                  result = Observable.error(error);
               }

               return (Observable<SearchResult>)result;
            }
         });
      Intrinsics.checkExpressionValueIsNotNull(single, "searchService.getSearchB\u2026          }\n            }");
      return single;
   }
}
