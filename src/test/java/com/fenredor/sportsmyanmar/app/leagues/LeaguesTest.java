/*
 * Exercises the Leagues tab, a country's league listing and league details against the test API,
 * reading rows out of RecyclerViews after polling. details opens a league, waits for its pager,
 * and checks the toolbar title and the four tabs. list switches the pager to a page and waits for
 * that page's list to fill. rounds reads the Matches page's round spinner. The page numbers passed
 * to list follow the fixed tab order 0 Standings, 1 Top players, 2 Matches, 3 Teams, so a change
 * in that order breaks every details check. A league and a cup are covered because their standings
 * and round labels are built differently.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.preferences.AppPreferences;
import com.fenredor.sportsmyanmar.app.StandInTest;
import com.fenredor.sportsmyanmar.app.base.MatchDayPagerAdapter;
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeaguesDetailsActivity;
import com.fenredor.sportsmyanmar.app.features.leagues.listing.LeaguesListingActivity;
import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.live.R;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Leagues tab, a country's leagues, and league details (a league and a cup) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeaguesTest extends StandInTest {
    /**
     * Hides the base waitFor with a 50 ms step and 50 tries, about two and a half seconds per poll
     * in this class.
     */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException { waitFor(Duration.ofMillis(50), 50, done); }

    private static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    /**
     * Removes the latest started intent and returns its class name; if nothing was started, the
     * null result makes the call fail.
     */
    private static String next(Activity a) { return shadowOf(a).getNextStartedActivity().getComponent().getClassName(); }

    /**
     * Selecting the page comes first, and the fragment is then read from the adapter by the same
     * index. The wait needs the view to exist and the list to have laid-out rows, and the view is
     * looked up again after the wait because it may be null before.
     */
    private static RecyclerView list(ViewPager vpg, int page, int id) throws InterruptedException {
        vpg.setCurrentItem(page);
        Fragment f = ((MatchDayPagerAdapter) vpg.getAdapter()).getItem(page);
        waitFor(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(id)).getChildCount() > 0);
        return f.getView().findViewById(id);
    }

    /**
     * The pager's adapter is set only once the league has loaded, so waiting for it also waits for
     * the title checked next.
     */
    private static ViewPager details(String leagueId, String name) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LeaguesDetailsActivity.class).putExtra("leagueId", leagueId);
        LeaguesDetailsActivity a = Robolectric.buildActivity(LeaguesDetailsActivity.class, i).setup().get();
        ViewPager vpg = a.findViewById(R.id.vpg);
        waitFor(() -> vpg.getAdapter() != null);
        assertEquals(name, ((TextView) a.findViewById(R.id.tvTitleToolbar)).getText().toString());
        assertEquals("[Standings, Top players, Matches, Teams]", ((MatchDayPagerAdapter) vpg.getAdapter()).getTitleList().toString());
        return vpg;
    }

    /** The round spinner starts on the current round and the round's matches are listed. */
    private static Spinner rounds(ViewPager vpg, int count, int current, String label) throws InterruptedException {
        RecyclerView matches = list(vpg, 2, R.id.rvMatches);
        Spinner sp = ((View) matches.getParent()).findViewById(R.id.spRound);
        assertEquals(count, sp.getAdapter().getCount());
        assertEquals(current, sp.getSelectedItemPosition());
        assertEquals(label, ((TextView) sp.getSelectedView()).getText().toString());
        assertTrue(text(matches.getChildAt(0), R.id.tvTeam1).length() > 0);
        return sp;
    }

    @Test public void leaguesTabShowsTrendingAndCountriesAndACountryListsItsLeagues() throws Exception {
        LeaguesFragment f = LeaguesFragment.Companion.newInstance();
        // host comes from the base class; get() returns the activity that holds the fragment, and
        // its started intents are read below.
        AppCompatActivity host = host(f).get();
        RecyclerView trending = f.getView().findViewById(R.id.rvLeaguesTrending), countries = f.getView().findViewById(R.id.rvCountries);
        // The two lists load independently, so the wait needs three rows in each.
        waitFor(() -> trending.getChildCount() == 3 && countries.getChildCount() == 3);
        assertEquals("Premier Division", text(trending.getChildAt(0), R.id.tv));
        assertEquals("Continental Cup", text(trending.getChildAt(2), R.id.tv));
        assertEquals("England", text(countries.getChildAt(0), R.id.tv));
        trending.getChildAt(0).performClick();
        // Tapping a trending league starts details with its id in "leagueId"; the intent is read
        // directly here because next gives only the class name.
        assertEquals("8", shadowOf(host).getNextStartedActivity().getStringExtra("leagueId"));
        f.getView().findViewById(R.id.ivSearch).performClick();
        assertTrue(next(host).endsWith("SearchActivity"));
        f.getView().findViewById(R.id.ivMore).performClick();
        assertTrue(next(host).endsWith("MoreActivity"));

        countries.getChildAt(1).performClick();
        Intent toListing = shadowOf(host).getNextStartedActivity();
        // The intent the country tap started is built into a real listing activity, so the country
        // reaches it only through that intent.
        LeaguesListingActivity listing = Robolectric.buildActivity(LeaguesListingActivity.class, toListing).setup().get();
        assertEquals("Spain", ((TextView) listing.findViewById(R.id.tvTitleToolbar)).getText().toString());
        RecyclerView leagues = listing.findViewById(R.id.rvLeagues);
        waitFor(() -> leagues.getChildCount() == 1);
        assertEquals("Primera Liga", text(leagues.getChildAt(0), R.id.tv));
        leagues.getChildAt(0).performClick();
        assertEquals("564", shadowOf(listing).getNextStartedActivity().getStringExtra("leagueId"));
    }

    @Test public void leagueDetailsShowTableTopPlayersRoundsAndTeams() throws Exception {
        // Koin is queried with the Kotlin class, no qualifier and no parameters. Following team
        // 102 before the details open is what should make its standings row highlighted.
        AppPreferences prefs = GlobalContext.get().getKoin().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
        prefs.addFavourite(new FavouriteItem("102", "team", "", "Northbridge United", "", ""));
        ViewPager vpg = details("8", "Premier Division");

        // Standings: position, W-D-L and goals per row; the followed team's row is highlighted; the zones legend below.
        RecyclerView table = list(vpg, 0, R.id.rvStandings);
        View first = table.getChildAt(0), second = table.getChildAt(1);
        // The first row's columns joined in order are position, team, played, W-D-L, goals
        // for-against, difference and points. They agree with each other: 10+2+2 = 14 played,
        // 30-12 = +18, and 10*3+2 = 32 points.
        assertEquals("1 London Albion 14 10-2-2 30-12 +18 32", text(first, R.id.tvNumber) + " " + text(first, R.id.tvTeam) + " "
                + text(first, R.id.tvMp) + " " + text(first, R.id.tvWDL) + " " + text(first, R.id.tvPlusMinus) + " "
                + text(first, R.id.tvGd) + " " + text(first, R.id.tvPts));
        assertEquals("Northbridge United", text(second, R.id.tvTeam));
        int green = ContextCompat.getColor(second.getContext(), R.color.green_light);
        // Only the followed team's row gets the green_light background; the first row's colour
        // must differ.
        assertEquals(green, ((ColorDrawable) second.findViewById(R.id.llContent).getBackground()).getColor());
        assertNotEquals(green, ((ColorDrawable) first.findViewById(R.id.llContent).getBackground()).getColor());
        RecyclerView legend = ((View) table.getParent()).findViewById(R.id.rvResult);
        // The zones legend below the table has two entries, the first being Continental Cup.
        assertEquals(2, legend.getAdapter().getItemCount());
        assertEquals("Continental Cup", text(legend.getChildAt(0), R.id.tvName));
        first.performClick();
        assertTrue(next((Activity) vpg.getContext()).endsWith("TeamDetailsActivity"));

        // Top players by category.
        View goals = list(vpg, 1, R.id.rvStatsLeague).getChildAt(0);
        assertEquals("Goals", text(goals, R.id.tvCategory));
        View scorer = ((RecyclerView) goals.findViewById(R.id.rvPlayers)).getChildAt(0);
        assertEquals("E. Cole London Albion 9", text(scorer, R.id.tvName) + " " + text(scorer, R.id.tvTeam) + " " + text(scorer, R.id.tvTotal));

        // Rounds of a league read "Match Day N"; picking another round lists its matches; a match opens its details.
        Spinner sp = rounds(vpg, 3, 1, "Match Day 16");
        RecyclerView matches = ((View) sp.getParent()).findViewById(R.id.rvMatches);
        sp.setSelection(2);
        // Both the adapter count and the laid-out children must drop to one, so the tap hits round
        // 17's row and not a stale row left from round 16.
        waitFor(() -> matches.getAdapter().getItemCount() == 1 && matches.getChildCount() == 1); // round 17 has one match, 16 two
        matches.getChildAt(0).performClick();
        assertTrue(next((Activity) vpg.getContext()).endsWith("MatchDetailsActivity"));

        // Teams of the season.
        RecyclerView teams = list(vpg, 3, R.id.rvTeams);
        assertEquals("London Albion", text(teams.getChildAt(0), R.id.tv));
        teams.getChildAt(0).performClick();
        assertTrue(next((Activity) vpg.getContext()).endsWith("TeamDetailsActivity"));
    }

    @Test public void cupDetailsShowGroupTablesAndStageRounds() throws Exception {
        ViewPager vpg = details("2", "Continental Cup");
        // A cup's first page holds a list of group tables, each with its own standings list,
        // instead of a single table.
        View group = list(vpg, 0, R.id.rvGroupStandings).getChildAt(0);
        assertEquals("Group A", text(group, R.id.tvGroup));
        assertEquals("London Albion", text(((RecyclerView) group.findViewById(R.id.rvStandings)).getChildAt(0), R.id.tvTeam));
        assertTrue(list(vpg, 1, R.id.rvStatsLeague).getAdapter().getItemCount() > 0);
        // Rounds of a cup read "<stage> <round>".
        Spinner sp = rounds(vpg, 2, 1, "Play-offs Play-offs");
        assertEquals("Group Stage 6", ((TextView) sp.getAdapter().getView(0, null, sp)).getText().toString());
        assertTrue(list(vpg, 3, R.id.rvTeams).getAdapter().getItemCount() > 0);
    }
}
