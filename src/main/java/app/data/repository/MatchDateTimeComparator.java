/*
 * Orders MatchDto elements by their date_time string using Kotlin's compareValues, so a null
 * element or a null date_time sorts before any non-null value.
 */
package app.data.repository;

import com.fenredor.sportsmyanmar.data.model.match.MatchDto;

import java.util.Comparator;

public final class MatchDateTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T match, T otherMatch) {
        MatchDto dto = (MatchDto) match;
        String dateTime = dto != null ? dto.getDate_time() : null;
        MatchDto otherDto = (MatchDto) otherMatch;
        return kotlin.comparisons.ComparisonsKt.compareValues(dateTime, otherDto != null ? otherDto.getDate_time() : null);
    }
}
