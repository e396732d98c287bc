package modules.fragnav.controller;

/**
 * The controller the pop listeners are handed; they take it as an argument and call nothing on it.
 */
public interface FragNavPopController {
}
