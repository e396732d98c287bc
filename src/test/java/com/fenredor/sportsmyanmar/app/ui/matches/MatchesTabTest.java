/*
 * Drives the Matches screens under Robolectric. MatchesFragment is placed in a host activity
 * through host(f) of the base class and loads the list of dates into a ViewPager paired with a
 * TabLayout. MatchByDateActivity, opened with a "date" extra, lists one day's leagues in a
 * RecyclerView, and each row holds a nested list of matches. Loads arrive asynchronously, so each
 * test polls with waitFor before asserting, and idles the main looper where a click posts work.
 * The last test builds league rows directly to check which ad view each row position shows.
 */
package com.fenredor.sportsmyanmar.app.ui.matches;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter;
import com.fenredor.sportsmyanmar.app.features.matches.day.LeagueViewHolder;
import com.fenredor.sportsmyanmar.app.features.matches.day.MatchByDateActivity;
import com.fenredor.sportsmyanmar.data.model.auth.Advertisement;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.data.model.match.MatchDate;
import com.fenredor.sportsmyanmar.live.R;
import com.fenredor.sportsmyanmar.utils.DateTimeUtils;
import com.google.android.material.tabs.TabLayout;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Matches tab against the API stand-in: dates pager, a day's leagues, paging/refresh, the picked date, ad rows. */
@RunWith(RobolectricTestRunner.class)
public class MatchesTabTest extends StandInTest {
    /**
     * Builds MatchByDateActivity and runs it through setup(), which in Robolectric takes it
     * through create, start and resume. A null date leaves the "date" extra off entirely, so a
     * test can see what the screen does with no date at all.
     */
    private static ActivityController<MatchByDateActivity> byDate(String date) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MatchByDateActivity.class);
        return Robolectric.buildActivity(MatchByDateActivity.class, date == null ? i : i.putExtra("date", date)).setup();
    }

    @Test public void datesPagerHasOnePagePerDateMiddleTabSelectedAndReloads() throws Exception {
        MatchesFragment f = new MatchesFragment();
        ActivityController<AppCompatActivity> c = host(f);
        ViewPager vpg = f.getView().findViewById(R.id.vpg);
        TabLayout tl = f.getView().findViewById(R.id.tl);
        waitFor(() -> vpg.getAdapter() != null);
        MatchDayPagerAdapter adapter = (MatchDayPagerAdapter) vpg.getAdapter();
        assertTrue(adapter.getCount() > 1);
        assertEquals(adapter.getCount(), tl.getTabCount());
        assertTrue(adapter.getTitleList().contains(DateTimeUtils.INSTANCE.getMatchDateShort("2026-12-14")));
        // The selected tab is the middle page by integer division: five pages select tab 2, and
        // four pages also select tab 2.
        assertEquals(adapter.getCount() / 2, tl.getSelectedTabPosition());
        // A load after the screen was stopped and started again still arrives (refresh icon).
        c.pause().stop().start().resume();
        f.getView().findViewById(R.id.ivRefresh).performClick();
        // A finished reload installs a new adapter. Waiting for the adapter to differ from the
        // first one proves the data came back after the stop/start cycle, not just that the old
        // pages stayed.
        waitFor(() -> vpg.getAdapter() != adapter);
        // "Live" gets no page.
        f.showMatchDates(Arrays.asList(new MatchDate("Live", Collections.emptyList()), new MatchDate("2026-12-13", Collections.emptyList()),
                new MatchDate("2026-12-14", Collections.emptyList()), new MatchDate("2026-12-15", Collections.emptyList())));
        // Of the four dates one is "Live", so three pages remain and the middle tab is 3 / 2 = 1.
        assertEquals(3, vpg.getAdapter().getCount());
        assertEquals(1, tl.getSelectedTabPosition());
    }

    @Test public void dayShowsLeaguesWithTheirMatches() throws Exception {
        // recreate() destroys and rebuilds the activity. The next check therefore shows the
        // rebuilt screen holds exactly one fragment in its container, not a second one added on
        // top of the restored one.
        ActivityController<MatchByDateActivity> c = byDate("2026-12-14").recreate();
        MatchByDateActivity a = c.get();
        assertEquals(1, a.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_matches_by_date).count());
        assertEquals(DateTimeUtils.INSTANCE.getMatchDateShort("2026-12-14"), ((TextView) a.findViewById(R.id.tv_title_toolbar)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rvMatchDay);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        View league = rv.getChildAt(0);
        // The league title must read as some text, a space, then more text in parentheses.
        assertTrue(((TextView) league.findViewById(R.id.tvLeague)).getText().toString().matches(".+ \\(.+\\)"));
        RecyclerView matches = league.findViewById(R.id.rvMatch);
        assertTrue(matches.getAdapter().getItemCount() > 0);
        waitFor(() -> matches.getChildCount() > 0);
        assertTrue(((TextView) matches.getChildAt(0).findViewById(R.id.tvTeam1)).getText().length() > 0);
        matches.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so the league click below is
        // checked against its own intent and not the match's.
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("MatchDetailsActivity"));
        league.findViewById(R.id.llLeague).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("LeaguesDetailsActivity"));
    }

    @Test public void dayPagesThroughNextPageUrlUntilEmptyAndRefreshReloadsPageOne() throws Exception {
        MatchByDateActivity a = byDate("2026-12-14").get();
        RecyclerView rv = a.findViewById(R.id.rvMatchDay);
        waitFor(() -> rv.getAdapter().getItemCount() > 2); // the stand-in pages 2 leagues at a time
        int all = rv.getAdapter().getItemCount();
        // Idles the main looper five times with short sleeps so any further page requests have
        // time to come back; the item count must not grow meanwhile.
        for (int i = 0; i < 5; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
        assertEquals(all, rv.getAdapter().getItemCount()); // an empty next_page_url ends paging
        RecyclerView.Adapter<?> before = rv.getAdapter();
        // SwipeRefreshLayout keeps its listener in a non-public field, so the test reads it by
        // reflection and calls onRefresh directly instead of simulating a swipe.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.srl))).onRefresh();
        // A refresh counts as done once a new adapter is set and it holds at least two rows, the
        // size of a first page.
        waitFor(() -> rv.getAdapter() != before && rv.getAdapter().getItemCount() >= 2);
    }

    @Test public void pickedDateOpensMatchByDateAndNoDateCloses() throws Exception {
        MatchesFragment f = new MatchesFragment();
        AppCompatActivity a = host(f).get();
        f.getView().findViewById(R.id.ivCalender).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 3 here arrives as month 04 in the extra
        // checked below.
        picker.updateDate(2026, 3, 11);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the button click posted before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MatchByDateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2026-04-11", next.getStringExtra("date"));
        // The day screen is built from the very intent the fragment sent, so the extra is read the
        // way the app reads it.
        MatchByDateActivity day = Robolectric.buildActivity(MatchByDateActivity.class, next).setup().get();
        RecyclerView rv = day.findViewById(R.id.rvMatchDay);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        day.findViewById(R.id.ivBackToolbar).performClick();
        assertTrue(day.isFinishing());
        // Without a date extra the activity is already finishing right after setup.
        assertTrue(byDate(null).get().isFinishing());
    }

    @Test public void adRowsFollowTheirPosition() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        Advertisement banner = new Advertisement("2", "b", "", "https://ads.example/2", "banner", "link", List.of("https://img.example/2.png"), "", "");
        Advertisement rect = new Advertisement("3", "r", "", "https://ads.example/3", "rectangle", "link", List.of("https://img.example/3.png"), "", "");
        AppVersionResult ads = new AppVersionResult(new AppVersion(), null, banner, rect);
        // The four ad views in a fixed order; each rule below names a view by its index in this
        // array.
        int[] ids = {R.id.ivAdsBanner, R.id.adViewBanner, R.id.adViewRectangle, R.id.ivAdsRectangle};
        // position -> index of the visible ad view (-1: none)
        int[][] rules = {{0, 0}, {1, 1}, {2, 2}, {3, -1}, {4, -1}, {5, 3}, {6, -1}};
        // For every rule exactly one view, the named one, must be VISIBLE and the other three must
        // not. A rule of -1 matches no index, so all four are hidden, as at positions 3, 4 and 6,
        // while position 5 shows ivAdsRectangle.
        for (int[] rule : rules) {
            View row = LeagueViewHolder.Companion.create(parent, rule[0], ads).itemView;
            for (int i = 0; i < ids.length; i++)
                assertEquals("position " + rule[0], i == rule[1], row.findViewById(ids[i]).getVisibility() == View.VISIBLE);
        }
        // With no ad data, even position 0, which otherwise shows the banner image, has all four
        // views GONE rather than merely invisible.
        View noHouseAds = LeagueViewHolder.Companion.create(parent, 0, null).itemView;
        for (int id : ids) assertEquals(View.GONE, noHouseAds.findViewById(id).getVisibility());
    }
}
