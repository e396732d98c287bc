/*
 * Opens MatchDetailsActivity by match id, selects ViewPager tabs by title and checks what each
 * page shows. page() waits for the adapter, moves to the tab and waits for that fragment's view.
 * count() reads adapter sizes, which include rows not laid out, while checks on children first
 * wait for layout.
 */
package com.fenredor.sportsmyanmar.app.features.matches.details;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersion;
import com.fenredor.sportsmyanmar.data.model.auth.AppVersionResult;
import com.fenredor.sportsmyanmar.live.R;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Match details against the API stand-in: 5003 finished (events, line-ups, stats), 5014 on penalties, 5005 live. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailsTest extends StandInTest {
    private static MatchDetailsActivity open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MatchDetailsActivity.class).putExtra("id", id);
        // The id goes in the "id" string extra, and setup() brings the screen to resumed.
        return Robolectric.buildActivity(MatchDetailsActivity.class, i).setup().get();
    }

    /** Selects the page with this title and returns its fragment's view. */
    private static View page(MatchDetailsActivity a, int title) throws InterruptedException {
        ViewPager vpg = a.findViewById(R.id.vpg);
        waitFor(() -> vpg.getAdapter() != null);
        MatchDayPagerAdapter adapter = (MatchDayPagerAdapter) vpg.getAdapter();
        // Titles are matched against the localized string from resources.
        int i = adapter.getTitleList().indexOf(a.getString(title));
        // Fails when this match has no such tab.
        assertTrue(i >= 0);
        // false skips smooth scrolling, so the page is current at once.
        vpg.setCurrentItem(i, false);
        // The view is awaited on the fragment the adapter returns for that position.
        Fragment f = adapter.getItem(i);
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    private static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    /**
     * Counts adapter items, not children, so rows off screen count too.
     */
    private static int count(View v, int id) { return ((RecyclerView) v.findViewById(id)).getAdapter().getItemCount(); }

    @Test public void headerAndPagesOfAFinishedMatch() throws Exception {
        MatchDetailsActivity a = open("5003");
        // Waiting for the facts page also waits for the pager, so the header is filled by then.
        page(a, R.string.tab_facts);
        View h = a.getWindow().getDecorView();
        // tvPrimary is format_match_result filled with 3 and 1.
        assertEquals(Arrays.asList("London Albion", "Northbridge United", "Premier Division", String.format(a.getString(R.string.format_match_result), "3", "1")),
                Arrays.asList(text(h, R.id.tvLocalTeam), text(h, R.id.tvVisitorTeam), text(h, R.id.tvLeague), text(h, R.id.tvPrimary)));
        // A finished match has exactly these four tabs, in this order.
        assertEquals(Arrays.asList(a.getString(R.string.tab_facts), a.getString(R.string.tab_line_ups), a.getString(R.string.tab_stats),
                a.getString(R.string.tab_head_to_head)), ((MatchDayPagerAdapter) ((ViewPager) a.findViewById(R.id.vpg)).getAdapter()).getTitleList());
    }

    @Test public void factsShowEventsOddsInfoAndMediaAndWarnBeforeALink() throws Exception {
        AppVersion v = new AppVersion(1, 12, "1.2.0", "", "", false, "", true, true, true, "", "", "", "");
        ((AppPreferences) GlobalContext.get().getKoin().getRootScope().get(AppPreferences.class)).saveAppVersion(new AppVersionResult(v, null, null, null));
        // The app version was saved to preferences first, so it is in place when the facts page is
        // built.
        MatchDetailsActivity a = open("5003");
        View facts = page(a, R.string.tab_facts);
        assertEquals(10, count(facts, R.id.rvHighlight));
        // Match 5003 has no shoot-out, so the penalty card is gone.
        assertEquals(View.GONE, facts.findViewById(R.id.cvPenalty).getVisibility());
        assertEquals(3, count(facts, R.id.rvMedia));
        assertEquals("1.85", text(facts, R.id.tvBet365OddHome));
        // Referee and stadium carry a colon and three spaces before the value.
        assertEquals(":   Marco Oliveira", text(facts, R.id.tvReferee));
        assertEquals(":   Albion Park", text(facts, R.id.tvStadium));
        facts.findViewById(R.id.cvOfficialHighlight).performClick();
        // Drains the click's work before the warning is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 is the facts page, the first tab; the warning lives in its child fragment
        // manager.
        Fragment f = ((MatchDayPagerAdapter) ((ViewPager) a.findViewById(R.id.vpg)).getAdapter()).getItem(0);
        assertNotNull(f.getChildFragmentManager().findFragmentByTag("ExternalLinkWarning"));
    }

    @Test public void factsSplitAPenaltyShootOutBySide() throws Exception {
        View facts = page(open("5014"), R.string.tab_facts);
        assertEquals(View.VISIBLE, facts.findViewById(R.id.cvPenalty).getVisibility());
        // The shoot-out splits four kicks to each side, beside three highlight rows.
        assertEquals(4, count(facts, R.id.rvPenaltyHome));
        assertEquals(4, count(facts, R.id.rvPenaltyAway));
        assertEquals(3, count(facts, R.id.rvHighlight));
    }

    @Test public void lineUpsShowFormationRowsBenchAndOpenAPlayer() throws Exception {
        MatchDetailsActivity a = open("5003");
        View v = page(a, R.string.tab_line_ups);
        assertEquals("4-4-2", text(v, R.id.tvHomeFormation));
        RecyclerView rows = v.findViewById(R.id.rvHomeLineUp);
        // Four formation rows; the second holds four players and the fourth two.
        assertEquals(4, rows.getAdapter().getItemCount());
        waitFor(() -> rows.getChildCount() == 4);
        RecyclerView row = rows.getChildAt(1).findViewById(R.id.rvLineUpRow);
        assertEquals(4, row.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) rows.getChildAt(3).findViewById(R.id.rvLineUpRow)).getAdapter().getItemCount());
        assertTrue(count(v, R.id.rvHomeBench) > 0);
        waitFor(() -> row.getChildCount() > 0);
        row.getChildAt(0).performClick();
        // Tapping a player starts the player details screen.
        assertTrue(shadowOf(a).getNextStartedActivity().getComponent().getClassName().endsWith("PlayerDetailsActivity"));
    }

    @Test public void statsListEachCategoryWithPossessionBars() throws Exception {
        View v = page(open("5003"), R.string.tab_stats);
        RecyclerView rv = v.findViewById(R.id.rvStats);
        // The first three positions are checked below: the Possession heading, its bar row with
        // 58% and 42%, then the Match Stats heading.
        assertEquals(2 + 1 + 12, rv.getAdapter().getItemCount());
        waitFor(() -> rv.getChildCount() > 2);
        assertEquals("Possession", text(rv.getChildAt(0), R.id.tvCategory));
        assertEquals("58%", text(rv.getChildAt(1), R.id.tvHome));
        assertEquals("42%", text(rv.getChildAt(1), R.id.tvAway));
        assertEquals("Match Stats", text(rv.getChildAt(2), R.id.tvCategory));
    }

    @Test public void headToHeadShowsTotalsAndEarlierMatches() throws Exception {
        View v = page(open("5003"), R.string.tab_head_to_head);
        RecyclerView rv = v.findViewById(R.id.rvHeadToHead);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The played total equals the number of earlier meetings listed.
        assertEquals(String.valueOf(rv.getAdapter().getItemCount()), text(v, R.id.tvPlayed));
        assertFalse(text(v, R.id.tvHomeWinSplit).isEmpty());
    }

    @Test public void liveTickerShowsLinesAndPagesOnScroll() throws Exception {
        MatchDetailsActivity a = open("5005");
        View v = page(a, R.string.tab_live_ticker);
        RecyclerView rv = v.findViewById(R.id.rvTicker);
        waitFor(() -> rv.getChildCount() > 0);
        assertFalse(text(rv.getChildAt(0), R.id.tvComment).isEmpty());
        rv.scrollBy(0, 2000); // the stand-in pages 5 lines at a time; the end of the list loads the next page
        // The adapter exceeds five items only after a further page has loaded.
        waitFor(() -> rv.getAdapter().getItemCount() > 5);
        assertFalse(text(rv.getChildAt(0), R.id.tvComment).isEmpty());
    }
}
