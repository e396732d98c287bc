/*
 * Robolectric tests for the team details screen. Each test opens TeamDetailsActivity through its
 * launcher, then waits with waitFor for asynchronous loads before checking the header, one of the
 * four pager pages, the dialogs or the next started activity. The controller field holds the
 * activity under test, and close tears it down after every test. open, page, dialogOf, started and
 * held are the helpers the tests share to reach views, dialogs, intents and fragments.
 */
package com.fenredor.sportsmyanmar.app.features.teams.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import app.interactor.TeamSeasonUseCase;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter;
import com.fenredor.sportsmyanmar.app.teams.season.TeamSeasonAdapter;
import com.fenredor.sportsmyanmar.app.teams.season.TeamSeasonFragment;
import com.fenredor.sportsmyanmar.app.teams.season.TeamSeasonViewHolder;
import com.fenredor.sportsmyanmar.app.teamsquad.TeamSquadFragment;
import com.fenredor.sportsmyanmar.app.ui.teams.match.TeamMatchFragment;
import com.fenredor.sportsmyanmar.data.model.event.TabSwitchEvent;
import com.fenredor.sportsmyanmar.data.model.match.Match;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import io.reactivex.observers.TestObserver;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Team details against the API stand-in (team 101, London Albion): the header and its four pages in this build. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailsTest extends StandInTest {
    /**
     * Tests that rebuild the activity reassign this field so that close tears down the latest one.
     */
    private ActivityController<TeamDetailsActivity> controller;

    @After public void close() {
        // Teardown runs after every test, so a test that fails partway still leaves no live
        // activity for the next one.
        if (controller != null) controller.pause().stop().destroy(); // unregisters from RxBus, drops late results
    }

    /** Opens the team through its launcher, as the standings rows do. */
    private TeamDetailsActivity open(String teamId) {
        // A plain activity acts as the caller so the launcher's intent can be captured and
        // replayed into the real build.
        Activity standings = Robolectric.buildActivity(Activity.class).setup().get();
        TeamDetailsActivity.Companion.start(standings, teamId);
        controller = Robolectric.buildActivity(TeamDetailsActivity.class, shadowOf(standings).getNextStartedActivity()).setup();
        return controller.get();
    }

    /**
     * Waits for the pager adapter, selects the page, then waits for that page's fragment view;
     * this relies on getItem returning the fragment the pager shows.
     */
    private static View page(TeamDetailsActivity a, int position) throws InterruptedException {
        ViewPager vpg = a.findViewById(R.id.vpg);
        waitFor(() -> vpg.getAdapter() != null);
        vpg.setCurrentItem(position);
        Fragment f = ((MatchDayPagerAdapter) vpg.getAdapter()).getItem(position);
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    /** The newest dialog this screen shows (screens other test classes leave behind may still show theirs). */
    private static Dialog dialogOf(Activity a) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            // Later matches overwrite earlier ones, so the last showing dialog of this activity
            // wins.
            if (c == a && d.isShowing()) found = d;
        }
        return found;
    }

    private static String started(TeamDetailsActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // A chooser intent has no component, so its action is returned instead; the share button
        // therefore gives Intent.ACTION_CHOOSER.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test public void headerShowsTeamAndTabsAndSwitchesOnEvent() throws Exception {
        TeamDetailsActivity a = open("101");
        // Polls until the asynchronous load has filled the header title.
        waitFor(() -> "London Albion".equals(((TextView) a.findViewById(R.id.tv)).getText().toString()));
        TabLayout tl = a.findViewById(R.id.tl);
        assertEquals(4, tl.getTabCount()); // no News page in the "live" build
        assertEquals("Squad", tl.getTabAt(2).getText().toString());
        // Posting on the RxBus should switch the pager without touching it directly.
        RxBus.INSTANCE.get().post(new TabSwitchEvent(3));
        waitFor(() -> ((ViewPager) a.findViewById(R.id.vpg)).getCurrentItem() == 3);
        a.findViewById(R.id.ivShareToolbar).performClick();
        assertEquals(Intent.ACTION_CHOOSER, started(a));
        a.findViewById(R.id.ivBackToolbar).performClick();
        assertTrue(a.isFinishing());
    }

    @Test public void networkErrorRetrySendsTheTeamAgain() throws Exception {
        // An address where nothing is expected to listen, so every request fails the way a network
        // error would.
        useApi("http://127.0.0.1:1/");
        try {
            TeamDetailsActivity a = open("101");
            waitFor(() -> dialogOf(a) != null);
            Dialog first = dialogOf(a);
            ((AlertDialog) first).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // A second, different dialog shows that Retry sent the request again and that it
            // failed again.
            waitFor(() -> dialogOf(a) != null && dialogOf(a) != first);
        } finally {
            // Restores the normal base URL even when a wait above fails, so later tests are not
            // affected.
            useApi(api.baseUrl());
        }
    }

    @Test public void overviewShowsSeasonAndLoadsIt() throws Exception {
        TeamDetailsActivity a = open("101");
        View v = page(a, 0);
        RecyclerView next = v.findViewById(R.id.rvNextMatches), form = v.findViewById(R.id.rvTeamForm);
        assertEquals(View.VISIBLE, v.findViewById(R.id.cvNextMatch).getVisibility());
        waitFor(() -> next.getChildCount() == 1 && form.getAdapter().getItemCount() > 0);
        assertEquals("Riverside City", ((TextView) next.getChildAt(0).findViewById(R.id.tvTeam1)).getText().toString());
        assertTrue(((RecyclerView) v.findViewById(R.id.rvStandings)).getAdapter().getItemCount() > 1);
        assertTrue(((RecyclerView) v.findViewById(R.id.rvTopPlayers)).getAdapter().getItemCount() > 0);
        assertEquals(3, ((RecyclerView) v.findViewById(R.id.rvTrophies)).getAdapter().getItemCount());
        assertTrue(((TextView) v.findViewById(R.id.tvStadium)).getText().length() > 0);
        v.findViewById(R.id.cvNextMatch).performClick();
        assertTrue(started(a).endsWith("MatchDetailsActivity"));
        v.findViewById(R.id.tvStandings).performClick();
        assertTrue(started(a).endsWith("LeaguesDetailsActivity"));
        v.findViewById(R.id.ivPlace).performClick();
        assertEquals("geo", shadowOf(a).getNextStartedActivity().getData().getScheme());
        v.findViewById(R.id.tvTeamForm).performClick();
        waitFor(() -> ((ViewPager) a.findViewById(R.id.vpg)).getCurrentItem() == 2);
        // Each start asks the presenter for the team's season overview.
        TeamSeasonFragment f = (TeamSeasonFragment) ((MatchDayPagerAdapter) ((ViewPager) a.findViewById(R.id.vpg)).getAdapter()).getItem(0);
        // Subscribing before the restart records the intent that the next onStart emits.
        TestObserver<TeamSeasonUseCase.GetTeamSeasonIntent> asked = f.getTeamSeasonIntent().test();
        // The stop and start cycle triggers that onStart.
        controller.pause().stop().start().resume();
        // The intent carries team "101" and its current season "2601".
        assertEquals(new TeamSeasonUseCase.GetTeamSeasonIntent("101", "2601"), asked.values().get(0));
        // Idles the main looper ten times with short sleeps so that late results, and any error
        // dialog they would bring, have time to arrive.
        for (int i = 0; i < 10; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        assertNull(dialogOf(a)); // the overview loaded (no error dialog)
    }

    @Test public void formIsGreenForAWinRedForALossGreyForADraw() {
        // The adapter compares each match's winner with this team id to tell a win from a loss.
        TeamSeasonAdapter adapter = new TeamSeasonAdapter("101");
        String team = "\"localteam\":{\"team_id\":\"101\"},\"visitorteam\":{\"team_id\":\"102\"}";
        Gson gson = new Gson();
        // The three matches are a win for 101, a win for 102 (a loss), and an empty winner id (a
        // draw).
        adapter.setMatches(Arrays.asList(gson.fromJson("{\"winner_team_id\":\"101\"," + team + "}", Match.class),
                gson.fromJson("{\"winner_team_id\":\"102\"," + team + "}", Match.class), gson.fromJson("{\"winner_team_id\":\"\"," + team + "}", Match.class)));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Each row pairs the expected background colour of vLastMatch with the expected result
        // text colour, in match order.
        int[][] colours = {{R.color.green, R.color.white}, {R.color.red, R.color.white}, {R.color.grey_light, R.color.textColorPrimary}};
        for (int i = 0; i < 3; i++) {
            TeamSeasonViewHolder h = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(h, i);
            assertEquals(ContextCompat.getColor(parent.getContext(), colours[i][0]), ((ColorDrawable) h.itemView.findViewById(R.id.vLastMatch).getBackground()).getColor());
            assertEquals(ContextCompat.getColor(parent.getContext(), colours[i][1]), ((TextView) h.itemView.findViewById(R.id.tvResult)).getCurrentTextColor());
            // The test expects vLastMatch to be visible only on the third row, the draw.
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, h.itemView.findViewById(R.id.vLastMatch).getVisibility());
        }
    }

    @Test public void matchesListTheCurrentSeasonAndOpenAMatch() throws Exception {
        TeamDetailsActivity a = open("101");
        View v = page(a, 1);
        Spinner seasons = v.findViewById(R.id.spSeason);
        assertEquals(3, seasons.getAdapter().getCount());
        RecyclerView rv = v.findViewById(R.id.rvMatches);
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        assertTrue(started(a).endsWith("MatchDetailsActivity"));
    }

    @Test public void squadGroupsPlayersByPositionAndOpensAPlayer() throws Exception {
        TeamDetailsActivity a = open("101");
        RecyclerView rv = page(a, 2).findViewById(R.id.rvSquad);
        // Row 0 is the Coach header, row 1 the coach, row 2 the Goalkeeper header and row 3 the
        // first goalkeeper.
        waitFor(() -> rv.getAdapter().getItemCount() == 18 && rv.getChildCount() > 2); // 5 positions, the coach, 12 players
        assertEquals("Coach", ((TextView) rv.getChildAt(0).findViewById(R.id.tvSquadPosition)).getText().toString());
        assertEquals("Goalkeeper", ((TextView) rv.getChildAt(2).findViewById(R.id.tvSquadPosition)).getText().toString());
        rv.getChildAt(1).performClick();
        assertNull(started(a)); // the coach is no player
        // Row 3 may not be laid out yet, so the list scrolls and the looper idles before the view
        // holder is looked up.
        rv.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent player = shadowOf(a).getNextStartedActivity();
        assertTrue(player.getComponent().getClassName().endsWith("PlayerDetailsActivity"));
        // The player screen receives the player's id as the "playerId" extra.
        assertEquals("1101", player.getStringExtra("playerId"));
    }

    @Test public void transfersPageByNextPageUrlAndRefreshReloadsPageOne() throws Exception {
        TeamDetailsActivity a = open("101");
        View v = page(a, 3);
        RecyclerView rv = v.findViewById(R.id.rvTransfers);
        waitFor(() -> rv.getAdapter().getItemCount() == 3); // two pages of 2 + 1
        // There is no public way to fire the refresh listener, so the private mListener field is
        // read by reflection; it depends on that field name in the library.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v.findViewById(R.id.srl))).onRefresh();
        // After the refresh only page one's two transfers remain, down from the three of both
        // pages.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        assertTrue(started(a).endsWith("PlayerDetailsActivity"));
    }

    /** The fragment of the given type that the activity's fragment manager holds (a restored page is not the adapter's). */
    private static <T extends Fragment> T held(TeamDetailsActivity a, Class<T> type) {
        // Returns the first fragment of the given type, or null when none is held.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test public void pagesKeepTheTeamWhenTheSystemRestoresThem() throws Exception {
        TeamDetailsActivity a = open("101");
        page(a, 2);
        Bundle saved = new Bundle();
        // Saves the state before tearing down, as the system does before it ends the process.
        controller.saveInstanceState(saved).pause().stop().destroy();
        Parcel parcel = Parcel.obtain(); // as after the process was ended: the state comes back from a parcel
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The test's class loader lets parcelable values such as the team be read back.
        Bundle restored = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        // The same intent plus the restored bundle makes the fragment manager recreate the pages
        // itself, so TeamSquadFragment can only get its team from its arguments in onCreate.
        controller = Robolectric.buildActivity(TeamDetailsActivity.class, a.getIntent()).setup(restored);
        TeamDetailsActivity b = controller.get();
        // The restored fragments are looked up through the fragment manager because the pager
        // adapter's instances are not the ones shown.
        waitFor(() -> held(b, TeamMatchFragment.class).getView() != null && held(b, TeamSquadFragment.class).getView() != null);
        RecyclerView matches = held(b, TeamMatchFragment.class).getView().findViewById(R.id.rvMatches);
        RecyclerView squad = held(b, TeamSquadFragment.class).getView().findViewById(R.id.rvSquad);
        waitFor(() -> matches.getAdapter().getItemCount() == 3 && squad.getAdapter().getItemCount() == 18);
        assertEquals(3, ((Spinner) held(b, TeamMatchFragment.class).getView().findViewById(R.id.spSeason)).getAdapter().getCount());
        ((ViewPager) b.findViewById(R.id.vpg)).setCurrentItem(0);
        waitFor(() -> held(b, TeamSeasonFragment.class).getView() != null);
        RecyclerView next = held(b, TeamSeasonFragment.class).getView().findViewById(R.id.rvNextMatches);
        waitFor(() -> next.getAdapter() != null && next.getAdapter().getItemCount() == 1);
    }
}
