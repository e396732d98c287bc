/*
 * Exercises LandingActivity and LiveMatchDetailsActivity against the server behind StandInTest.
 * landing() marks the first open over and builds the screen. shown() finds the visible tab in the
 * container. The tests drive the bottom navigation, tap rows and read the intents those taps
 * start. The last test rewrites the loaded match's live_url through reflection and Gson to check
 * link parsing and the external-link warning.
 */
package com.fenredor.sportsmyanmar.app.features.landing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.data.state.MatchDetailsState;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.favourites.FavouritesFragment;
import com.fenredor.sportsmyanmar.app.features.live.details.LiveMatchDetailsActivity;
import com.fenredor.sportsmyanmar.app.leagues.LeaguesFragment;
import com.fenredor.sportsmyanmar.app.live.LiveFragment;
import com.fenredor.sportsmyanmar.app.tips.TipsFragment;
import com.fenredor.sportsmyanmar.app.ui.matches.MatchesFragment;
import com.fenredor.sportsmyanmar.data.model.event.TabSwitchEvent;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.annotation.Subscribe;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Landing (first open over) against the API stand-in: its tabs, Tips, the live list and live match details. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest extends StandInTest {
    /**
     * Keeps each TabSwitchEvent RxBus delivers to it, in order.
     */
    public static class TabSwitches {
        final List<TabSwitchEvent> seen = new ArrayList<>();
        @Subscribe public void on(TabSwitchEvent e) { seen.add(e); }
    }

    /**
     * The AppPreferences instance from Koin's root scope, the one the screens read.
     */
    private static AppPreferences prefs() { return GlobalContext.get().getKoin().getRootScope().get(AppPreferences.class); }

    private static LandingActivity landing() {
        // Set before setup, so the flag is in place while the activity is created.
        prefs().setFirstOpen(false);
        return Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    /** The tab fragment shown in the container. */
    private static Fragment shown(LandingActivity a) {
        // Several tab fragments can sit in the container; the shown tab is the one not hidden, and
        // null means none is.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.container && !f.isHidden()) return f;
        return null;
    }

    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    @Test public void tabsSwitchAndReselectingMatchesPostsTabSwitchEvent() throws Exception {
        LandingActivity a = landing();
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        assertEquals(R.id.nav_matches, nav.getSelectedItemId());
        assertTrue(shown(a) instanceof MatchesFragment);
        int[] items = {R.id.nav_live, R.id.nav_tips, R.id.nav_favourites, R.id.nav_leagues, R.id.nav_matches};
        Class<?>[] tabs = {LiveFragment.class, TipsFragment.class, FavouritesFragment.class, LeaguesFragment.class, MatchesFragment.class};
        // Each item shows its fragment; the last step returns to Matches, so the selection below
        // reselects it.
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            assertEquals(tabs[i], shown(a).getClass());
        }
        TabSwitches sub = new TabSwitches();
        RxBus.INSTANCE.get().register(sub);
        // Selecting Matches again, while already selected, posts TabSwitchEvent(0) on RxBus.
        nav.setSelectedItemId(R.id.nav_matches);
        waitFor(() -> !sub.seen.isEmpty());
        RxBus.INSTANCE.get().unregister(sub);
        // The comparison relies on TabSwitchEvent's equals.
        assertEquals(Collections.singletonList(new TabSwitchEvent(0)), sub.seen);
        assertTrue(shown(a) instanceof MatchesFragment);
    }

    @Test public void tipsOpensWithoutTheAdAndTheTipsCardSwitchesToIt() throws Exception {
        LandingActivity a = landing();
        BottomNavigationView nav = a.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.nav_tips);
        // No interstitial is loaded when Tips opens.
        assertFalse(LandingActivity.getInterstitialAd(a).isLoaded());
        Fragment tips = shown(a);
        assertTrue(tips instanceof TipsFragment);
        RecyclerView rv = tips.getView().findViewById(R.id.rvTips);
        waitFor(() -> rv.getChildCount() > 0);
        View league = rv.getChildAt(0);
        assertTrue(text(league, R.id.tvLeague).length() > 0);
        // Reads the first tip of the first league through its nested match list.
        assertEquals("London Albion -0.5", text(((RecyclerView) league.findViewById(R.id.rvMatch)).getChildAt(0), R.id.tvTipBody));
        nav.setSelectedItemId(R.id.nav_matches);
        assertTrue(shown(a) instanceof MatchesFragment);
        // The Tips card selects the Tips item, and assertSame shows the same TipsFragment instance
        // comes back.
        a.findViewById(R.id.cvTips).performClick();
        assertEquals(R.id.nav_tips, nav.getSelectedItemId());
        assertSame(tips, shown(a));
    }

    @Test public void liveListOpensLiveMatchDetails() throws Exception {
        LandingActivity a = landing();
        ((BottomNavigationView) a.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_live);
        RecyclerView rv = shown(a).getView().findViewById(R.id.rvLive);
        waitFor(() -> rv.getChildCount() > 0);
        assertTrue(text(rv.getChildAt(0), R.id.tvLocalTeam).length() > 0);
        rv.getChildAt(0).performClick();
        // peek leaves the intent in place for getNextStartedActivity; the wait covers a start that
        // comes after the tap returns.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveMatchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("id").isEmpty());
    }

    @Test public void liveDetailsTeamTapBeforeTheMatchLoadsDoesNothing() {
        // The team is tapped right after setup, before the match can load, and nothing may start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatchDetailsActivity.class).putExtra("id", "0");
        LiveMatchDetailsActivity a = Robolectric.buildActivity(LiveMatchDetailsActivity.class, intent).setup().get();
        a.findViewById(R.id.vLocalTeam).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test public void liveDetailsListsStreamLinksAndWarnsBeforeOpeningOne() throws Exception {
        prefs().setFirstOpen(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatchDetailsActivity.class).putExtra("id", "5011");
        LiveMatchDetailsActivity a = Robolectric.buildActivity(LiveMatchDetailsActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvLiveLinks);
        // Match 5011 as loaded gives a single link, labelled Link 1.
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("Link 1", text(rv.getChildAt(0), R.id.tvLink));
        assertTrue(text(a.getWindow().getDecorView(), R.id.tvLocalTeam).length() > 0);
        // live_url holds one link per CR-LF line; blank lines are dropped.
        java.lang.reflect.Field field = LiveMatchDetailsActivity.class.getDeclaredField("match");
        field.setAccessible(true);
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(field.get(a)).getAsJsonObject();
        // Four CR-LF lines: a link, an empty line, a line of spaces and a second link; two rows
        // result, Link 1 and Link 2.
        json.addProperty("live_url", "https://a.example/1\r\n\r\n  \r\nhttps://a.example/2\r\n");
        a.render(new MatchDetailsState.Success(gson.fromJson(json, Match.class)));
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("Link 2", text(rv.getChildAt(1), R.id.tvLink));
        // The warning comes first; "do not ask again" opens the link and turns it off.
        rv.getChildAt(1).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("ExternalLinkWarning") != null);
        DialogFragment warning = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ExternalLinkWarning");
        assertEquals("https://a.example/2", text(warning.getView(), R.id.tvLink));
        warning.getView().findViewById(R.id.btnDoNotAsk).performClick();
        // Do not ask again opens the tapped link at once.
        assertEquals("https://a.example/2", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(prefs().shouldShowExternalLinkWarning());
        // With the warning off, the first link opens without the dialog.
        rv.getChildAt(0).performClick();
        assertEquals("https://a.example/1", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
