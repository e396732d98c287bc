package app.data.repository;

import app.mapper.SearchMapper;
import app.network.service.SearchService;
import app.preferences.AppPreferences;
import app.api.SearchApi;
import com.fenredor.sportsmyanmar.data.model.search.SearchResponse;
import com.fenredor.sportsmyanmar.data.model.search.SearchResult;
import f.a.g_2;
import f.a.p.d_2;
import h.z.d.j_2;

import java.util.List;

import l.r;

/**
 * Search repository: runs the search calls, maps the results and passes them on to other components.
 * */
public final class SearchRepositoryImpl implements SearchApi {
   private final SearchService searchService;
   private final AppPreferences internalStorageManager;
   private final SearchMapper searchMapper;

   public SearchRepositoryImpl(SearchService searchService, AppPreferences internalStorageManager, SearchMapper searchMapper) {
      j_2.b(searchService, "searchService");
      j_2.b(internalStorageManager, "internalStorageManager");
      j_2.b(searchMapper, "searchMapper");
      this.searchService = searchService;
      this.internalStorageManager = internalStorageManager;
      this.searchMapper = searchMapper;
   }

   //get Search
   @Override
   public g_2<SearchResult> search(String name) {
      g_2 single = this.searchService
         .searchGlobal(this.internalStorageManager.getCredentials(), name)
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<SearchResult> a(r response) {
               j_2.b(response, "response");
               // The global search body is cast straight to a list, not wrapped in a response
               // object like the typed search. A successful response with an empty body passes
               // null to the mapper.
               return response.c()
                  ? g_2.b(new SearchResult(searchMapper.toSearchItems((List)response.a())))
                  : g_2.a(new Throwable(String.valueOf(response.b()) + " " + response.d()));
            }
         });
      j_2.a(single, "searchService.getSearch(\u2026          }\n            }");
      return single;
   }

   @Override
   public g_2<SearchResult> searchByType(String type, String name) {
      g_2 single = this.searchService
         .searchByType(this.internalStorageManager.getCredentials(), type, name)
         .a(new d_2() {
            @Override
            public Object a(Object o) {
               return a((r) o);
            }

            public final g_2<SearchResult> a(r response) {
               j_2.b(response, "response");
               Object result;
               if (response.c()) {
                  // Typed search uses a wrapper object. A null body passes null data to the mapper
                  // instead of failing.
                  SearchResponse searchResponse = (SearchResponse)response.a();
                  SearchResult searchResult = new SearchResult(searchMapper.toSearchItems(searchResponse != null ? searchResponse.getData() : null));
                  result = g_2.b((Object)searchResult);
               } else {
                  Throwable error = new Throwable(String.valueOf(response.b()) + " " + response.d());
                  result = g_2.a(error);
               }

               return (g_2<SearchResult>)result;
            }
         });
      j_2.a(single, "searchService.getSearchB\u2026          }\n            }");
      return single;
   }
}
