/*
 * Opens PlayerDetailsActivity with a player id extra, waits until the name field is filled by the
 * asynchronous load, then reads each profile field as text. It checks a field player's stats, the
 * tap through to the team screen, and the goalkeeper layout, where the saves and clean-sheet rows
 * show and the goals row hides. Each call to open builds a new, fully set-up activity, so the two
 * players never share views.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.live.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A player opened by id shows the stand-in's player; a goalkeeper shows saves and clean sheets. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailsTest extends StandInTest {
    /**
     * Activity setup only starts the request, so the inherited waitFor polls until tv holds any
     * text; asserting earlier would read empty views.
     */
    private static PlayerDetailsActivity open(String id) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayerDetailsActivity.class).putExtra("playerId", id);
        PlayerDetailsActivity a = Robolectric.buildActivity(PlayerDetailsActivity.class, i).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv)).length() > 0);
        return a;
    }

    private static String text(PlayerDetailsActivity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test public void showsPlayerAndGoalkeeperBranch() throws Exception {
        PlayerDetailsActivity a = open("1110");
        assertEquals("E. Cole", text(a, R.id.tv));
        assertEquals("London Albion", text(a, R.id.tvTeam));
        // The age is worked out from the birth date when the test runs, so only its shape, digits
        // then " yrs", is fixed.
        assertTrue(text(a, R.id.tvAge).matches("\\d+ yrs"));
        assertEquals("1997-04-17", text(a, R.id.tvDob));
        assertEquals("9", text(a, R.id.tvShirt));
        assertEquals("9", text(a, R.id.tvGoals));
        assertEquals("3", text(a, R.id.tvAssists));
        // The field player's saves row is hidden; the keeper below shows the opposite layout.
        assertEquals(View.GONE, a.findViewById(R.id.llSaves).getVisibility());
        a.findViewById(R.id.llTeam).performClick();
        // getNextStartedActivity removes and returns the intent the click just recorded, so a
        // later call won't see it again.
        Intent team = shadowOf(a).getNextStartedActivity();
        assertTrue(team.getComponent().getClassName().endsWith("TeamDetailsActivity"));
        assertEquals("101", team.getStringExtra("teamId"));

        PlayerDetailsActivity keeper = open("1101");
        assertEquals("41", text(keeper, R.id.tvSaves));
        assertEquals("6", text(keeper, R.id.tvCleanSheets));
        assertEquals(View.VISIBLE, keeper.findViewById(R.id.llCleanSheets).getVisibility());
        assertEquals(View.GONE, keeper.findViewById(R.id.llGoals).getVisibility());
    }
}
