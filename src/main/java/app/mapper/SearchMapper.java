/*
 * Converts search-result DTOs to domain search items, singly or in null-tolerant lists, and
 * replaces missing text with empty strings.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.search.SearchItem;
import com.fenredor.sportsmyanmar.data.model.search.SearchItemDto;

import java.util.ArrayList;
import java.util.List;

public final class SearchMapper extends StringListMapper {

    public final SearchItem toSearchItem(SearchItemDto item) {
        String type = item.getType() == null ? "" : item.getType();
        String image = item.getImage_url() == null ? "" : item.getImage_url();
        String name = item.getName() == null ? "" : item.getName();
        // A result's related name and related image are stored as its tournament name and
        // tournament image.
        String tournamentName = item.getRelated_name() == null ? "" : item.getRelated_name();
        String tournamentImage = item.getRelated_image() == null ? "" : item.getRelated_image();

        // The arguments go in this order: id, type, image, name, then the two related fields. The
        // DTO must not be null.
        SearchItem searchItem = new SearchItem(String.valueOf(item.getId()), type, image, name, tournamentName, tournamentImage);
        return searchItem;
    }

    public final List<SearchItem> toSearchItems(List<SearchItemDto> value) {
        List<SearchItem> result = new ArrayList<SearchItem>();

        // Null or empty input gives a new empty list; otherwise null entries are skipped.
        if (value == null || value.isEmpty()) {
            // do nothing
        } else {
            for (SearchItemDto item : value) {
                if (item != null) {
                    result.add(toSearchItem(item));
                }
            }
        }

        return result;
    }

}
