/*
 * Drives SearchActivity by typing into its search box and polling the main looper until the
 * results list is visible with the wanted number of rows. The test checks that each result type
 * opens its own details screen with a non-empty id, that a shorter query hides the list, and that
 * a screen started for a result finishes with the picked item instead of opening anything. The
 * search and row helpers are public static and hold no state.
 */
package com.fenredor.sportsmyanmar.app.features.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.data.model.search.SearchItem;
import com.fenredor.sportsmyanmar.live.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Typing "yan" finds a league, a team and a player; each opens its screen, and a search for a result returns it. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandInTest {
    /** Types the text into a new search screen and waits out the debounce; returns the rows' names in order. */
    public static RecyclerView search(SearchActivity a, String text, int rows) throws InterruptedException {
        ((EditText) a.findViewById(R.id.edtSearch)).setText(text);
        RecyclerView rv = a.findViewById(R.id.rvSearchResult);
        // Each round runs the main looper's pending work and then sleeps 50 ms, so the debounce
        // timer and the background answer can land; 100 rounds give up after about five seconds.
        // The loop ends once the list is visible with at least rows children, and the assert then
        // demands exactly that count.
        for (int i = 0; i < 100 && (rv.getVisibility() != View.VISIBLE || rv.getChildCount() < rows); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(rows, rv.getChildCount());
        return rv;
    }

    /**
     * Compares each child's tvName text exactly and returns the first match; an absent name fails
     * the test with the name as the message.
     */
    public static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) return rv.getChildAt(i);
        throw new AssertionError(name);
    }

    @Test public void findsEachTypeOpensItAndReturnsTheItemForAResult() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The query is typed with spaces around it, and the test still expects the same three
        // rows, so those spaces must not change the matches.
        RecyclerView rv = search(a, " yan ", 3);
        // Each triple is the row's name, the class-name suffix of the screen it must open, and the
        // extra key that carries its id.
        String[][] opens = {{"Myanmar National League", "LeaguesDetailsActivity", "leagueId"},
                {"Yangon Stars", "TeamDetailsActivity", "teamId"}, {"Ryan Shaw", "PlayerDetailsActivity", "playerId"}};
        for (String[] o : opens) {
            row(rv, o[0]).findViewById(R.id.cl).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith(o[1]));
            assertFalse(next.getStringExtra(o[2]).isEmpty());
        }
        ((EditText) a.findViewById(R.id.edtSearch)).setText("ya");
        for (int i = 0; i < 30 && rv.getVisibility() == View.VISIBLE; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertEquals(View.GONE, rv.getVisibility());

        SearchActivity forResult = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Giving the activity a calling component makes it look as if it was started for a result,
        // which turns a row tap into returning the item.
        shadowOf(forResult).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), Activity.class));
        row(search(forResult, "yangon", 1), "Yangon Stars").findViewById(R.id.cl).performClick();
        assertTrue(forResult.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forResult).getResultCode());
        // The tapped row comes back as a Parcelable SearchItem under "searchItem", with type
        // "team" for a team row.
        SearchItem item = shadowOf(forResult).getResultIntent().getParcelableExtra("searchItem");
        assertEquals("team", item.getType());
        assertEquals("Yangon Stars", item.getName());
    }
}
