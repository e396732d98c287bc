/*
 * Orders Player values by their number with Kotlin's compareValues, nulls first; each argument
 * must be a Player or the cast throws.
 */
package app.mapper;

import com.fenredor.sportsmyanmar.data.model.team.Player;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class PlayerNumberOrderComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((Player) a).getNumber(), ((Player) b).getNumber());
    }
}
