package encoding;

/**
 * The levels a Priority is made with.
 */
public enum PriorityLevel {
	/**
	 * Declaration order fixes ordinal and compareTo, so VERY_LOW sorts before HIGHEST.
	 */
	VERY_LOW,
	HIGHEST
}
