/*
 * Orders EventDto values by minute through Kotlin's compareValues, so a null event or a null
 * minute sorts before any real minute.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.match.EventDto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EventMinuteComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(
                ((EventDto) a) != null ? ((EventDto) a).getMinute() : null,
                ((EventDto) b) != null ? ((EventDto) b).getMinute() : null
        );
    }
}
