/*
 * Orders PlayerDto values by formation position with Kotlin's compareValues, placing a null player
 * or null position ahead of all real positions.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.team.PlayerDto;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PlayerFormationComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(
                ((PlayerDto) a) != null ? ((PlayerDto) a).getFormation_position() : null,
                ((PlayerDto) b) != null ? ((PlayerDto) b).getFormation_position() : null
        );
    }
}
