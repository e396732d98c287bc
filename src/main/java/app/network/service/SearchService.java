package app.network.service;

import com.fenredor.sportsmyanmar.data.model.search.SearchItemDto;
import com.fenredor.sportsmyanmar.data.model.search.SearchResponse;

import f.a.g_2;

import java.util.List;

import l.r;
import l.z.d_2;
import l.z.h_2;
import l.z.p;

/**
 * Interface for search-related API calls.
 */
public interface SearchService {

    /**
     * Searches for a keyword within the given type.
     */
    @d_2("/api/v1/search")
    @h_2({
            "Content-Type: application/json"
    })
    g_2<r<SearchResponse>> searchByType(
            @l.z.g_2("Authorization") String authToken,
            @p("type") String searchType,
            @p("name") String keyword
    );
    /**
     * Unlike searchByType, the response is a bare list of SearchItemDto rather than a
     * SearchResponse wrapper. Only the name query is sent, with no type filter.
     */
    @d_2("/api/v1/global-search")
    @h_2({"Content-Type: application/json"})
    g_2<r<List<SearchItemDto>>> searchGlobal(
            @l.z.g_2("Authorization") String authToken,
            @p("name") String keyword
    );
}
