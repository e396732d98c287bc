/*
 * Checks NewsMapper: release dates reformatted for display, missing text blanked, and null images
 * and null list entries dropped.
 */
package app.mapper;

import static app.mapper.Json.dto;
import static org.junit.Assert.*;

import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategory;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryDto;
import com.fenredor.sportsmyanmar.data.model.news.NewsDto;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;

public class NewsMapperTest {
    private final NewsMapper mapper = new NewsMapper();

    @Test
    public void newsFormatsReleaseDateBlanksNullsAndDropsNullImages() {
        TimeZone saved = TimeZone.getDefault();
        // Pinning the default zone fixes the expected text, and finally restores it so later tests
        // see the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Yangon"));
        try {
            News n = mapper.toNews(dto("{id:4,title:'t',release_date:'2020-03-05 14:30:00',images:['a',null]}", NewsDto.class));
            assertEquals("4", n.getId());
            // '2020-03-05 14:30:00' is shown as day, short month and 12-hour time, dropping the
            // year and seconds.
            assertEquals("05 Mar, 2:30 PM", n.getRelease_date());
            assertEquals(Arrays.asList("a"), n.getImages());
            assertEquals("", n.getVideo());
        } finally {
            TimeZone.setDefault(saved);
        }
        // A missing date gives "", and a date that cannot be read as a timestamp, such as 'soon',
        // passes through unchanged.
        assertEquals("", mapper.toNews(dto("{}", NewsDto.class)).getRelease_date());
        assertEquals("soon", mapper.toNews(dto("{release_date:'soon'}", NewsDto.class)).getRelease_date());
    }

    @Test
    public void listsSkipNullEntriesAndNullListsAreEmpty() {
        List<NewsCategory> cats = mapper.toNewsCategories(Arrays.asList(dto("{id:2}", NewsCategoryDto.class), null));
        // The null entry is skipped and the missing name becomes "".
        assertEquals(Arrays.asList(new NewsCategory("2", "")), cats);
        assertTrue(mapper.toNewsCategories(null).isEmpty());
        // toNewsList also skips a null entry, here the first one.
        assertEquals(1, mapper.toNewsList(Arrays.asList(null, dto("{id:1}", NewsDto.class))).size());
        assertTrue(mapper.toNewsList(null).isEmpty());
    }
}
