/*
 * Base class for the mappers, with one helper that copies a string list while dropping nulls, so
 * callers always receive a non-null list.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

public class StringListMapper {

    public final List<String> filterNonNull(List<String> value) {
        List<String> result = new ArrayList<String>();

        if (value == null || value.isEmpty()) {
            // do nothing
        } else {
            for (String item : value) {
                if (item != null) {
                    result.add(item);
                }
            }
        }

        return result;
    }

}
