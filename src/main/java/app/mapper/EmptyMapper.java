/*
 * Declares no members of its own; only the inherited string-list filter is available.
 */
package app.mapper;

public final class EmptyMapper extends StringListMapper {

}
