/*
 * Checks SearchMapper. related_name and related_image fill the last two SearchItem fields, missing
 * text becomes "" except the id, and null list entries are skipped.
 */
package app.mapper;

import static app.mapper.Json.dto;
import static org.junit.Assert.*;

import com.fenredor.sportsmyanmar.data.model.search.SearchItem;
import com.fenredor.sportsmyanmar.data.model.search.SearchItemDto;
import java.util.Arrays;
import org.junit.Test;

public class SearchMapperTest {
    private final SearchMapper mapper = new SearchMapper();

    @Test
    public void relatedFieldsBecomeTournamentFieldsAndNullsBlank() {
        SearchItem item = mapper.toSearchItem(dto("{id:9,type:'team',image_url:'i',name:'n',related_name:'League',related_image:'li'}",
                SearchItemDto.class));
        assertEquals(new SearchItem("9", "team", "i", "n", "League", "li"), item);
        // A missing id becomes "null" while every other missing field becomes "", the same split
        // CountryMapper shows.
        assertEquals(new SearchItem("null", "", "", "", "", ""), mapper.toSearchItem(dto("{}", SearchItemDto.class)));
    }

    @Test
    public void listSkipsNullEntriesAndNullListIsEmpty() {
        assertEquals(1, mapper.toSearchItems(Arrays.asList(null, dto("{id:1}", SearchItemDto.class))).size());
        assertTrue(mapper.toSearchItems(null).isEmpty());
    }
}
