/*
 * Holds string constants for notification topics and channel, match event kinds, ad types, match
 * status codes and favourite types, plus a possession key. All of them are compile-time constants,
 * so other classes have the values inlined when they are compiled, and changing one means
 * recompiling every class that uses it.
 */
package com.fenredor.sportsmyanmar.utils;

public final class Constants {
    public static final String TOPIC_NAME_GENERAL = "general";
    /**
     * The general and test topic names are joined by a comma into one string here, not kept as two
     * values.
     */
    public static final String TOPIC_NAME_GENERAL_TEST = "general,test";
    public static final String TOPIC_NAME_TEST = "test";
    public static final String CHANNEL_NAME_GENERAL = "General";
    /**
     * Separators differ between entries: own-goal uses a hyphen, missed_penalty and the shootout
     * kinds use underscores, and yellowcard, redcard and yellowred have none, so values have to be
     * copied exactly.
     */
    public static final String EVENT_STATUS_GOAL = "goal";
    public static final String EVENT_STATUS_PENALTY = "penalty";
    public static final String EVENT_STATUS_MISS_PENALTY = "missed_penalty";
    public static final String EVENT_STATUS_SUBSTITUTION = "substitution";
    public static final String EVENT_STATUS_YELLOW_CARD = "yellowcard";
    public static final String EVENT_STATUS_RED_CARD = "redcard";
    public static final String EVENT_STATUS_YELLOW_RED = "yellowred";
    public static final String EVENT_STATUS_OWN_GOAL = "own-goal";
    public static final String EVENT_STATUS_VAR = "var";
    public static final String EVENT_STATUS_PEN_SHOOTOUT_GOAL = "pen_shootout_goal";
    public static final String EVENT_STATUS_PEN_SHOOTOUT_MISS = "pen_shootout_miss";
    public static final String ADS_TYPE_POP_UP = "popup";
    public static final String ADS_TYPE_BANNER = "banner";
    public static final String ADS_TYPE_RECTANGLE = "rectangle";
    /**
     * Most status codes are upper-case abbreviations, but "Deleted" is mixed case and AWARDED,
     * LIVE, DELAYED and BREAK are full words, so a case-sensitive comparison needs them exactly as
     * written.
     */
    public static final String MATCH_STATUS_NOT_STARTED = "NS";
    public static final String MATCH_STATUS_POSTPONED = "POSTP";
    public static final String MATCH_STATUS_SUSPENDED = "SUSP";
    public static final String MATCH_STATUS_INTERRUPTED = "INT";
    public static final String MATCH_STATUS_ABANDONED = "ABAN";
    public static final String MATCH_STATUS_CANCELLED = "CANCL";
    public static final String MATCH_STATUS_AWARDED = "AWARDED";
    public static final String MATCH_STATUS_LIVE = "LIVE";
    public static final String MATCH_STATUS_PENALTY_LIVE = "PEN_LIVE";
    public static final String MATCH_STATUS_DELAYED = "DELAYED";
    public static final String MATCH_STATUS_EXTRA_TIME = "ET";
    public static final String MATCH_STATUS_BREAK = "BREAK";
    public static final String MATCH_STATUS_HALF_TIME = "HT";
    public static final String MATCH_STATUS_FULL_TIME = "FT";
    public static final String MATCH_STATUS_FULL_TIME_EXTRA = "AET";
    public static final String MATCH_STATUS_FULL_TIME_PEN = "FT_PEN";
    public static final String MATCH_STATUS_AWAITING_UPDATES = "AU";
    public static final String MATCH_STATUS_DELETED = "Deleted";
    public static final String MATCH_STATUS_TO_BE_ANNOUNCED = "TBA";
    public static final String MATCH_STATUS_WALKOVERED = "WO";
    public static final String FAVOURITES_TYPE_PLAYER = "player";
    public static final String FAVOURITES_TYPE_LEAGUE = "league";
    public static final String FAVOURITES_TYPE_TEAM = "team";
    public static final String POSSESSION = "possession";
    /**
     * The constants are static and need no instance; together with the private constructor, this
     * single instance is the only Constants object ever created.
     */
    public static final Constants INSTANCE;

    private Constants() {
    }

    static {
        Constants instance = new Constants();
        INSTANCE = instance;
    }
}
