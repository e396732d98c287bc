/*
 * Verifies the dependency graph. Robolectric creates the manifest's App, which starts Koin. Each
 * class named in ASKED is then fetched from the root scope and must be an instance of that class.
 * Koin is stopped after each test.
 */
package com.fenredor.sportsmyanmar.app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.internal.Reflection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.scope.Scope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The manifest's App starts Koin with its six modules, and every presenter and repository the code asks for
 * resolves. Types are named by string so this file compiles while some screens are still out of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class KoinGraphTest {
    /**
     * Package prefix shared by the screen classes in ASKED.
     */
    private static final String APP = "com.fenredor.sportsmyanmar.app.";
    /**
     * Preferences and API interfaces first, then presenters and view models; a name that does not
     * load fails the test with ClassNotFoundException.
     */
    private static final String[] ASKED = {
            "app.preferences.AppPreferences", "app.api.AdsApi", "app.api.AppVersionApi", "app.api.CountryApi",
            "app.api.FavouriteApi", "app.api.LeagueApi", "app.api.LiveApi", "app.api.MatchApi", "app.api.NewsApi",
            "app.api.PlayerApi", "app.api.SearchApi", "app.api.TeamApi",
            APP + "features.splash.SplashPresenter", APP + "features.more.MorePresenter",
            APP + "features.leagues.listing.LeaguesListingPresenter", APP + "leagues.LeaguesPresenter",
            APP + "features.standings.holders.StandingCupPresenter", APP + "features.standings.leagues.StandingLeaguePresenter",
            APP + "stats.league.StatsLeaguePresenter", APP + "features.player.PlayerDetailsPresenter",
            APP + "features.teams.details.TeamDetailsPresenter", APP + "ui.teams.match.TeamMatchPresenter",
            APP + "teams.season.TeamSeasonPresenter", APP + "teams.transfer.TeamTransferPresenter",
            APP + "features.live.details.LiveMatchDetailsPresenter", APP + "features.matches.details.MatchDetailsPresenter",
            APP + "features.news.details.NewsDetailsPresenter", APP + "features.search.SearchPresenter",
            APP + "favourites.FavouritesPresenter", APP + "features.favourites.add.FavouritesAddViewModel",
            APP + "ui.liveticker.LiveTickerPresenter", APP + "lineup.LineUpPresenter",
            APP + "matches.headtohead.HeadToHeadPresenter", APP + "highlights.HighlightPresenter",
            APP + "teamsquad.TeamSquadPresenter", APP + "matches.league.LeagueMatchesPresenter",
            APP + "features.teams.league.TeamsLeaguePresenter", APP + "features.leagues.details.LeagueDetailsViewModel",
            APP + "ui.schedule.ScheduleViewModel"};

    /**
     * The global Koin context outlives a test; stopping it lets the next App start Koin again.
     */
    @After public void stopKoin() { GlobalContextKt.stopKoin(); }

    @Test public void appResolvesEachPresenterAndRepository() throws Exception {
        // Confirms the manifest's App ran, since it is what starts Koin.
        assertEquals(APP + "App", RuntimeEnvironment.getApplication().getClass().getName());
        // The root scope, asked by class with no qualifier or parameters, as the screens' providers ask it.
        Scope scope = GlobalContext.get().getKoin().getRootScope();
        for (String name : ASKED) {
            Class<?> type = Class.forName(name);
            // The class name is the failure message; a type with no definition makes scope.get
            // throw instead of failing the assert.
            assertTrue(name, type.isInstance(scope.get(Reflection.getOrCreateKotlinClass(type), null, null)));
        }
    }
}
