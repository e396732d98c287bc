/*
 * Runs AppPreferences under Robolectric with the real application context, adding, checking and
 * removing favourites in one sequence. The global Koin context is stopped after each test.
 */
package app.preferences;

import static org.junit.Assert.*;

import com.fenredor.sportsmyanmar.data.model.favourites.FavouriteItem;
import com.fenredor.sportsmyanmar.utils.DataUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Favourites storage: no duplicates, removal by equality, and topics matched as type_id in a comma list. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesFavouritesTest {
    @After public void stopKoin() { GlobalContextKt.stopKoin(); }

    @Test public void storesFavouritesAndMatchesTopics() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication(), new DataUtils(RuntimeEnvironment.getApplication()));
        FavouriteItem team = new FavouriteItem("107", "team", "", "Yangon Stars", "Myanmar", "");
        assertTrue(prefs.getFavourites().isEmpty());
        // Topics take the form type_id, so this team's topic is team_107.
        assertFalse(prefs.containsFavourite("team_107"));
        prefs.addFavourite(team);
        // Adding the same item twice stores it once, so two favourites remain after the league is
        // added.
        prefs.addFavourite(team);
        prefs.addFavourite(new FavouriteItem("8", "league", "", "Premier Division", "", ""));
        assertEquals(2, prefs.getFavourites().size());
        // Spaces around the whole list are accepted and team_107 matches as one comma-separated
        // entry.
        assertTrue(prefs.containsFavourite(" player_1,team_107 "));
        // A space after the comma stops the match, and the bare id 107 matches nothing, so an
        // entry must equal type_id exactly.
        assertFalse(prefs.containsFavourite("player_1, team_107"));
        assertFalse(prefs.containsFavourite("107"));
        // Removal finds the stored item by equality and reports true, and the league favourite
        // stays.
        assertTrue(prefs.removeFavourite(team));
        assertFalse(prefs.containsFavourite("team_107"));
        assertTrue(prefs.containsFavourite("league_8"));
    }
}
