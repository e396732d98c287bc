package app.api;

import com.fenredor.sportsmyanmar.data.model.search.SearchResult;

/**
 * searchByType narrows the same String filter by a searchType.
 */
public interface SearchApi {
    f.a.g_2<SearchResult> search(String filter);
    f.a.g_2<SearchResult> searchByType(String filter, String searchType);

}
