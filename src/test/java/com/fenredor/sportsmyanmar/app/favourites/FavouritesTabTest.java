/*
 * Takes one favourite team through FavouritesFragment. The empty tab opens SearchActivity for a
 * result. The picked row's result reaches the fragment, the team shows in the list, and its
 * live_team_107 Firebase Messaging topic is subscribed. A new fragment in a new host shows the
 * same team. Deleting it behind a confirmation empties the list and drops the topic.
 */
package com.fenredor.sportsmyanmar.app.favourites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.features.search.SearchActivity;
import com.fenredor.sportsmyanmar.app.features.search.SearchTest;
import com.fenredor.sportsmyanmar.live.R;
import com.google.firebase.messaging.FirebaseMessaging;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A favourite added through search shows in the tab, survives a restart of the screen and is removed after confirming. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTabTest extends StandInTest {
    /** The first favourite row, once the list shows one. */
    private static View firstFavourite(FavouritesFragment f) throws InterruptedException {
        // Waits until the category list shows and its first category holds a row; that category
        // must be titled Teams.
        RecyclerView categories = f.getView().findViewById(R.id.rvFavouritesCategory);
        waitFor(() -> categories.getVisibility() == View.VISIBLE && categories.getChildCount() > 0
                && ((RecyclerView) categories.getChildAt(0).findViewById(R.id.rvFavourites)).getChildCount() > 0);
        assertEquals("Teams", ((TextView) categories.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        return ((RecyclerView) categories.getChildAt(0).findViewById(R.id.rvFavourites)).getChildAt(0);
    }

    @Test public void addThroughSearchShowsSurvivesRestartAndRemoves() throws Exception {
        FavouritesFragment f = new FavouritesFragment();
        ActivityController<AppCompatActivity> c = host(f);
        // The list starts empty, which the error state view shows.
        waitFor(() -> f.getView().findViewById(R.id.llErrorState).getVisibility() == View.VISIBLE);

        f.getView().findViewById(R.id.ivAdd).performClick();
        // The request code is kept so the result can be delivered with it.
        ShadowActivity.IntentForResult asked = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), asked.intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, asked.intent).setup().get();
        // Gives the search screen a calling activity, as one started for a result has.
        shadowOf(search).setCallingActivity(new ComponentName(c.get(), AppCompatActivity.class));
        // Tapping the row sets the search screen's result.
        SearchTest.row(SearchTest.search(search, "yangon", 1), "Yangon Stars").findViewById(R.id.cl).performClick();
        // The result reaches the fragment as the app's BaseActivity forwards it, while the tab is stopped.
        c.pause().stop();
        f.onActivityResult(asked.requestCode, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        c.start().resume();
        assertEquals("Yangon Stars", ((TextView) firstFavourite(f).findViewById(R.id.tvName)).getText().toString());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("live_team_107"));

        // The host is destroyed, so the next fragment can only show what was stored.
        c.pause().stop().destroy();
        FavouritesFragment again = new FavouritesFragment();
        host(again);
        View row = firstFavourite(again);
        assertEquals("Yangon Stars", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.findViewById(R.id.ivDelete).performClick();
        // The delete tap shows a confirmation naming the team.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove Yangon Stars from your favourites?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Confirming removes the team; the list falls back to its empty state.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> again.getView().findViewById(R.id.llErrorState).getVisibility() == View.VISIBLE);
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("live_team_107"));
    }
}
