/*
 * Plain JUnit checks of DateTimeUtils formatting and EventStatusUtils line-up icons, with no
 * Android runtime.
 */
package com.fenredor.sportsmyanmar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenredor.sportsmyanmar.live.R;
import java.util.TimeZone;
import org.junit.Test;

/** Rules in utils that need no Android: date formats and line-up event icons. */
public class UtilsRulesTest {

    @Test public void dateTimesAreReadInTheirServerZoneAndShownInTheDeviceZone() {
        TimeZone saved = TimeZone.getDefault();
        // Pins the device zone to UTC so shown times are fixed, and the finally block restores the
        // previous default so later tests in the same JVM keep theirs.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            DateTimeUtils u = DateTimeUtils.INSTANCE;
            // Match times are UTC; live, news and update times are Yangon (UTC+6:30).
            assertEquals("6:30 PM", u.getMatchTime("2020-01-05 18:30:00"));
            assertEquals("05 Jan 2020", u.getMatchDate("2020-01-05 18:30:00"));
            assertEquals("05 Jan", u.getMatchDateShort("2020-01-05"));
            // A Yangon value is moved back 6:30 to reach UTC: 18:30 becomes 12:00 PM.
            assertEquals("Sun, 05 Jan, 12:00 PM", u.getLiveDateTime("2020-01-05 18:30:00"));
            assertEquals("05 Jan, 12:00 PM", u.getNewsDateTime("2020-01-05 18:30:00"));
            assertEquals("Sun, 05 Jan 2020, 12:00 PM", u.getUpdatedTime("2020-01-05 18:30:00"));
            // A value that doesn't parse comes back as it was, except the update time, which is blank.
            assertEquals("soon", u.getMatchTime("soon"));
            assertEquals("soon", u.getLiveDateTime("soon"));
            assertEquals("", u.getUpdatedTime("soon"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test public void lineUpEventsMapToTheirIcons() {
        EventStatusUtils u = EventStatusUtils.INSTANCE;
        assertEquals(Integer.valueOf(R.drawable.ic_goal_lineup), u.getLineUpImage(Constants.EVENT_STATUS_GOAL));
        // A penalty uses the same icon as a goal.
        assertEquals(Integer.valueOf(R.drawable.ic_goal_lineup), u.getLineUpImage(Constants.EVENT_STATUS_PENALTY));
        assertEquals(Integer.valueOf(R.drawable.ic_own_goal_lineup), u.getLineUpImage(Constants.EVENT_STATUS_OWN_GOAL));
        assertEquals(Integer.valueOf(R.drawable.ic_yellow_card), u.getLineUpImage(Constants.EVENT_STATUS_YELLOW_CARD));
        assertEquals(Integer.valueOf(R.drawable.ic_red_card), u.getLineUpImage(Constants.EVENT_STATUS_RED_CARD));
        assertEquals(Integer.valueOf(R.drawable.ic_yellow_red), u.getLineUpImage(Constants.EVENT_STATUS_YELLOW_RED));
        // A substitution has no line-up icon and gives null.
        assertNull(u.getLineUpImage(Constants.EVENT_STATUS_SUBSTITUTION));
    }
}
