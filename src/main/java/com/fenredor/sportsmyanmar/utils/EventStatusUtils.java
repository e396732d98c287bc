/*
 * Maps a match event type string to the drawable resource id of its icon.
 */
package com.fenredor.sportsmyanmar.utils;

import com.fenredor.sportsmyanmar.live.R;

public final class EventStatusUtils {

    public static final EventStatusUtils INSTANCE = new EventStatusUtils();
    private EventStatusUtils() {
    }

    /**
     * "goal" and "penalty" share one icon; any other type returns null, hence the boxed Integer,
     * and a null type throws NullPointerException from the string switch.
     */
    public Integer getLineUpImage(String type){
        switch (type){
            case "goal":
                return R.drawable.ic_goal_lineup;
            case "penalty":
                return R.drawable.ic_goal_lineup;
            case "own-goal":
                return R.drawable.ic_own_goal_lineup;
            case "yellowcard":
                return R.drawable.ic_yellow_card;
            case "redcard":
                return R.drawable.ic_red_card;
            case "yellowred":
                return R.drawable.ic_yellow_red;
            default:
                return null;
        }
    }

}
