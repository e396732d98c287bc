/*
 * Maps news and news-category DTOs to domain objects, singly or in lists, with missing text set to
 * empty strings. The list methods skip null elements and return a fresh list even for null input.
 * The single-item mappers expect a non-null DTO.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.news.News;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategory;
import com.fenredor.sportsmyanmar.data.model.news.NewsCategoryDto;
import com.fenredor.sportsmyanmar.data.model.news.NewsDto;
import com.fenredor.sportsmyanmar.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class NewsMapper extends StringListMapper {

    public final NewsCategory toNewsCategory(NewsCategoryDto item) {
        // The DTO has no null check, so a null category throws NullPointerException.
        String id = String.valueOf(item.getId());
        String name = item.getName() == null ? "" : item.getName();

        return new NewsCategory(id, name);
    }

    public final List<NewsCategory> toNewsCategories(List<NewsCategoryDto> value) {
        List<NewsCategory> result = new ArrayList<NewsCategory>();

        if (value == null || value.isEmpty()) {
            // do nothing
        } else {
            for (NewsCategoryDto item : value) {
                if (item != null) {
                    result.add(toNewsCategory(item));
                }
            }
        }

        return result;
    }

    public final List<News> toNewsList(List<NewsDto> value) {
        List<News> result = new ArrayList<News>();

        if (value == null || value.isEmpty()) {
            // do nothing
        } else {
            for (NewsDto item : value) {
                if (item != null) {
                    result.add(toNews(item));
                }
            }
        }

        return result;
    }

    public final News toNews(NewsDto item) {
        // toNewsList calls this for each element after dropping nulls; passing null directly
        // throws NullPointerException.
        String id = String.valueOf(item.getId());
        String title = item.getTitle() == null ? "" : item.getTitle();
        String description = item.getDescription() == null ? "" : item.getDescription();
        String video = item.getVideo() == null ? "" : item.getVideo();
        // A null release date is replaced by an empty string before formatting, and the formatted
        // text is stored instead of the raw date.
        String publishedDateTime = DateTimeUtils.INSTANCE.getNewsDateTime(item.getRelease_date() == null ? "" : item.getRelease_date());
        // Image URLs pass through the inherited filter, which gives a non-null list with no null
        // entries.
        List<String> images = filterNonNull(item.getImages());
        String type = item.getType() == null ? "" : item.getType();

        News news = new News(id, title, description, video, publishedDateTime, images, type);

        return news;
    }

}
