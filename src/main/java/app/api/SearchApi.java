/*
 * Declares a search by filter text, with or without a search type.
 */
package app.api;

import com.fenredor.sportsmyanmar.data.model.search.SearchResult;

public interface SearchApi {
    io.reactivex.Observable<SearchResult> search(String filter);
    io.reactivex.Observable<SearchResult> searchByType(String filter, String searchType);

}
