/*
 * Adds nothing to its parent; callers get only the inherited null-dropping list filter.
 */
package app.mapper;

public final class PlaceholderMapper extends StringListMapper {

}
