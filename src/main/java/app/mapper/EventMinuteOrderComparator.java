/*
 * Orders EventDto values by minute through Kotlin's compareValues; a null event or null minute
 * sorts first, and non-EventDto arguments fail the cast.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.match.EventDto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EventMinuteOrderComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(
                ((EventDto) a) != null ? ((EventDto) a).getMinute() : null,
                ((EventDto) b) != null ? ((EventDto) b).getMinute() : null
        );
    }
}
