/*
 * Checks utility objects that need an Android context, run under Robolectric with a plain
 * Application. MatchStatusUtils writes a match's status into four TextViews, DataUtils stores
 * values as JSON text under a name, and EndlessRecyclerViewScrollListener decides when to ask for
 * the next page. The status checks reuse the same views across calls, so each call must also clear
 * or reset what an earlier status set.
 */
package com.fenredor.sportsmyanmar.utils;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules in utils that work on Android views, files and lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsAndroidRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shared by every show call in a test, like the views of a recycled list row.
     */
    private final TextView time = new TextView(context), dummy = new TextView(context),
            primary = new TextView(context), secondary = new TextView(context);

    /**
     * Every test match has the same scores 2 - 1, penalties 4 - 3, minute 67, kick-off time and
     * winner id 7. Only the status differs, so each assertion isolates how the status is handled.
     */
    private static Match match(String status) {
        return new Gson().fromJson("{\"status\":\"" + status + "\",\"localteam_score\":\"2\",\"visitorteam_score\":\"1\","
                + "\"localteam_pen_score\":\"4\",\"visitorteam_pen_score\":\"3\",\"minute\":\"67\",\"time\":\"18:30\","
                + "\"winner_team_id\":\"7\"}", Match.class);
    }

    private void show(String status) {
        MatchStatusUtils.INSTANCE.showMatchStatus(context, match(status), time, dummy, primary, secondary);
    }

    @Test public void matchStatusDecidesScoreTimeAndStyle() {
        show("LIVE");
        assertEquals("2 - 1", primary.getText().toString());
        assertEquals("67'", time.getText().toString());
        assertEquals(View.VISIBLE, time.getVisibility());
        // A live score is drawn in white; the not-started check below expects another colour, so
        // the colour must be reset too.
        assertEquals(Color.WHITE, primary.getCurrentTextColor());
        show("PEN_LIVE");
        assertEquals("(4 - 3)", secondary.getText().toString());
        assertEquals("PEN", time.getText().toString());
        show("BREAK"); // a recycled row loses the penalty score
        assertEquals("", secondary.getText().toString());
        show("AET");
        assertEquals(View.GONE, time.getVisibility());
        assertEquals("After extra time", secondary.getText().toString());
        show("NS");
        assertEquals("18:30", primary.getText().toString());
        assertNotEquals(Color.WHITE, primary.getCurrentTextColor());
        show("POSTP");
        assertEquals("⚠️", primary.getText().toString());
        assertEquals("POS", secondary.getText().toString());

        // From one team's side a finished match is a win (the winner id is its id) or a loss.
        MatchStatusUtils.INSTANCE.showMatchStatusWithTeamId(context, match("FT"), time, dummy, primary, secondary, "7");
        assertEquals("2 - 1", primary.getText().toString());
        assertEquals(View.GONE, time.getVisibility());

        // The details header reads a stoppage-time minute by its whole minutes.
        com.google.gson.JsonObject live = new Gson().toJsonTree(match("LIVE")).getAsJsonObject();
        live.addProperty("minute", "90+3");
        live.addProperty("ht_score", "1-0");
        MatchStatusUtils.INSTANCE.showMatchStatusForDetails(context, new Gson().fromJson(live, Match.class), time, primary, secondary, null);
        assertEquals("HT 1-0", secondary.getText().toString());
    }

    @Test public void dataFilesHoldObjectsAsJson() {
        DataUtils data = new DataUtils(context);
        assertFalse(data.isExist("favs"));
        // A name that was never written reads back as an empty string, not null.
        assertEquals("", data.readObject("favs"));
        data.writeObject("favs", Collections.singletonList("league"));
        assertTrue(data.isExist("favs"));
        assertEquals("[\"league\"]", data.readObject("favs"));
        // Writing again replaces the stored text; an empty list is stored as [] rather than
        // removing the entry.
        data.writeObject("favs", new ArrayList<>());
        assertEquals("[]", data.readObject("favs"));
        // deleteObject reports true when something was removed, after which isExist is false.
        assertTrue(data.deleteObject("favs"));
        assertFalse(data.isExist("favs"));
    }

    @Test public void endlessScrollAsksForTheNextPageOncePerLoad() {
        // One-element arrays serve as mutable ints, since the anonymous classes can only capture
        // effectively final locals.
        final int[] count = {10}, last = {0};
        // The manager fakes only the item count and the last visible position, which the test
        // changes between scroll calls; the RecyclerView argument is passed as null.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override public int getItemCount() { return count[0]; }
            @Override public int findLastVisibleItemPosition() { return last[0]; }
        };
        final List<String> asked = new ArrayList<>();
        EndlessRecyclerViewScrollListener listener = new EndlessRecyclerViewScrollListener(manager) {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                asked.add(page + "/" + totalItemsCount);
            }
        };
        listener.onScrolled(null, 0, 1);            // first page arrived, far from its end
        last[0] = 8;
        listener.onScrolled(null, 0, 1);            // within 3 of the end: page 2
        listener.onScrolled(null, 0, 1);            // still loading: nothing more
        count[0] = 20;
        listener.onScrolled(null, 0, 1);            // page 2 arrived
        last[0] = 18;
        listener.onScrolled(null, 0, 1);            // page 3
        listener.resetState();
        count[0] = 5;
        last[0] = 4;
        listener.onScrolled(null, 0, 1);            // after a reset the count starts over
        listener.onScrolled(null, 0, 1);
        // Trace: with 10 items, last position 8 asks for page 2 with 10 items, and the repeat is
        // ignored while the count stays 10. Then 20 items end that load, and last position 18 asks
        // for page 3. After resetState, 5 items with last position 4 ask for page 2 again, and the
        // repeat is ignored.
        assertEquals(List.of("2/10", "3/20", "2/5"), asked);
    }
}
