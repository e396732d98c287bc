/*
 * Builds one Koin module that tells the container how to create each of the app's screen
 * presenters and view models on request. Each nested factory object is a two-argument Kotlin
 * function: when Koin calls it with the resolving Scope, it looks up one use case, interactor or
 * repository by class and passes it to the screen class's constructor. ModuleDeclaration wraps
 * each factory in a BeanDefinition of kind Factory, keyed by the class it produces, and declares
 * it on the module. The static appModule field runs that declaration once, when AppModule2 is
 * first loaded. Nothing is built at registration time: dependencies are looked up only when
 * something asks Koin for a screen object, so their own definitions must be loaded into the same
 * Koin application by then.
 */
package com.fenredor.sportsmyanmar.app.di;

import app.interactor.AppVersionUseCase;
import app.interactor.AppVersionUseCase2;
import app.interactor.FavouritesInteractor;
import app.interactor.HeadToHeadUseCase;
import app.interactor.LeagueDataUseCase;
import app.interactor.LeagueListUseCase;
import app.interactor.LeagueStatsUseCase;
import app.interactor.LiveMatchUseCase;
import app.interactor.MatchDetailsUseCase;
import app.interactor.MatchLiveTickerUseCase;
import app.interactor.MatchStatsUseCase;
import app.interactor.NewsDetailsUseCase;
import app.interactor.PlayerDetailsUseCase;
import app.interactor.SearchAndFavouritesInteractor;
import app.interactor.SearchUseCase;
import app.interactor.SquadUseCase;
import app.interactor.TeamDetailsUseCase;
import app.interactor.MatchListUseCase;
import app.interactor.TeamSeasonUseCase;
import app.interactor.TeamTransferUseCase;
import app.interactor.TopPlayerUseCase;
import com.fenredor.sportsmyanmar.app.features.favourites.add.FavouritesAddViewModel;
import com.fenredor.sportsmyanmar.app.features.leagues.details.LeagueDetailsViewModel;
import com.fenredor.sportsmyanmar.app.features.leagues.listing.LeaguesListingPresenter;
import com.fenredor.sportsmyanmar.app.features.leagues.topplayer.TopPlayerViewModel;
import com.fenredor.sportsmyanmar.app.features.live.details.LiveMatchDetailsPresenter;
import com.fenredor.sportsmyanmar.app.features.matches.details.MatchDetailsPresenter;
import com.fenredor.sportsmyanmar.app.features.more.MorePresenter;
import com.fenredor.sportsmyanmar.app.features.news.details.NewsDetailsPresenter;
import com.fenredor.sportsmyanmar.app.features.player.PlayerDetailsPresenter;
import com.fenredor.sportsmyanmar.app.features.search.SearchPresenter;
import com.fenredor.sportsmyanmar.app.features.splash.SplashPresenter;
import com.fenredor.sportsmyanmar.app.features.teams.details.TeamDetailsPresenter;
import com.fenredor.sportsmyanmar.app.matches.headtohead.HeadToHeadPresenter;
import com.fenredor.sportsmyanmar.app.ui.calendar.day.CalendarDayViewModel;
import com.fenredor.sportsmyanmar.app.stats.league.StatsLeaguePresenter;
import com.fenredor.sportsmyanmar.app.favourites.FavouritesPresenter;
import com.fenredor.sportsmyanmar.app.ui.fixtures.FixturesViewModel;
import com.fenredor.sportsmyanmar.app.highlights.HighlightPresenter;
import com.fenredor.sportsmyanmar.app.features.standings.leagues.StandingLeaguePresenter;
import com.fenredor.sportsmyanmar.app.ui.news.NewsListRepository;
import com.fenredor.sportsmyanmar.app.ui.news.NewsListViewModel;
import com.fenredor.sportsmyanmar.app.lineup.LineUpPresenter;
import com.fenredor.sportsmyanmar.app.ui.players.card.PlayerCardViewModel;
import com.fenredor.sportsmyanmar.app.ui.players.stats.PlayerStatsViewModel;
import com.fenredor.sportsmyanmar.app.ui.results.ResultRepository;
import com.fenredor.sportsmyanmar.app.ui.results.ResultViewModel;
import com.fenredor.sportsmyanmar.app.ui.results.scorecard.ScoreCardViewModel;
import com.fenredor.sportsmyanmar.app.ui.schedule.ScheduleViewModel;
import com.fenredor.sportsmyanmar.app.teams.transfer.TeamTransferPresenter;
import com.fenredor.sportsmyanmar.app.teams.season.TeamSeasonPresenter;
import com.fenredor.sportsmyanmar.app.ui.teams.roster.TeamRosterViewModel;
import com.fenredor.sportsmyanmar.app.ui.teams.match.TeamMatchPresenter;
import com.fenredor.sportsmyanmar.app.features.standings.holders.StandingCupPresenter;
import com.fenredor.sportsmyanmar.app.teamsquad.TeamSquadPresenter;
import com.fenredor.sportsmyanmar.app.ui.teamstats.TeamStatsRepository;
import com.fenredor.sportsmyanmar.app.ui.teamstats.TeamStatsViewModel;
import com.fenredor.sportsmyanmar.app.ui.liveticker.LiveTickerPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleKt;

public final class AppModule2 {
   /**
    * Built during class initialisation, so ModuleDeclaration.invoke runs once per class loader.
    * The two false flags leave the module's definitions lazy and turn off overriding for the
    * module as a whole.
    */
   private static final Module appModule = ModuleKt.module(false, false, AppModule2.ModuleDeclaration.INSTANCE);

  /**
   * Returns the same cached Module on every call, so all callers share one set of definitions
   * instead of rebuilding them.
   */
  public static final Module getAppModule() {
      return appModule;
   }

  /**
   * Creates a ScoreCardViewModel from the LeagueDataUseCase that the scope resolves. It is
   * registered as a factory, so every lookup of ScoreCardViewModel yields a new view model.
   */
  static final class ScoreCardFactory extends Lambda<ScoreCardViewModel> implements Function2<Scope, DefinitionParameters, ScoreCardViewModel> {
      /**
       * Stateless singleton. ModuleDeclaration stores this one instance in the bean definition,
       * and Koin calls it each time a ScoreCardViewModel is requested.
       */
      public static final AppModule2.ScoreCardFactory INSTANCE = new AppModule2.ScoreCardFactory();

      /**
       * Passes arity 2 to Kotlin's Lambda base, matching the two parameters of Function2.invoke;
       * every factory here does the same.
       */
      ScoreCardFactory() {
         super(2);
      }

      /**
       * Koin calls this with the scope doing the resolution and any parameters given at the lookup
       * site. The parameters are never read, so values passed through them do not reach the view
       * model.
       */
      @Override
      public final ScoreCardViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Looks up LeagueDataUseCase with no qualifier and no parameters, so only the default
         // unnamed definition matches. If none is loaded, Koin throws here and no view model is
         // created.
         LeagueDataUseCase useCase = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
         return new ScoreCardViewModel(useCase);
      }
   }

  /**
   * Supplies FavouritesAddViewModel with a SearchAndFavouritesInteractor, not the
   * FavouritesInteractor that ClubFactory uses. The two are looked up under different classes, so
   * each needs its own definition elsewhere.
   */
  static final class FavouritesAddFactory extends Lambda<FavouritesAddViewModel> implements Function2<Scope, DefinitionParameters, FavouritesAddViewModel> {
      /**
       * Shared instance attached to the FavouritesAddViewModel bean definition.
       */
      public static final AppModule2.FavouritesAddFactory INSTANCE = new AppModule2.FavouritesAddFactory();

      FavouritesAddFactory() {
         super(2);
      }

      @Override
      public final FavouritesAddViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Resolved at call time rather than at registration, so the interactor's definition may
         // sit in any module that is loaded before the first request.
         SearchAndFavouritesInteractor interactor = (SearchAndFavouritesInteractor)scope.get(Reflection.getOrCreateKotlinClass(SearchAndFavouritesInteractor.class), null, null);
         return new FavouritesAddViewModel(interactor);
      }
   }

  /**
   * Produces StatsLeaguePresenter, built on LeagueStatsUseCase. ModuleDeclaration registers it
   * under StatsLeaguePresenter, so that is the type callers must request to reach this factory.
   */
  static final class CalendarFactory extends Lambda<StatsLeaguePresenter> implements Function2<Scope, DefinitionParameters, StatsLeaguePresenter> {
      public static final AppModule2.CalendarFactory INSTANCE = new AppModule2.CalendarFactory();

      CalendarFactory() {
         super(2);
      }

      @Override
      public final StatsLeaguePresenter invoke(Scope scope, DefinitionParameters parameters) {
         // LeagueStatsUseCase is requested by this factory alone among those in the module.
         LeagueStatsUseCase useCase = (LeagueStatsUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueStatsUseCase.class), null, null);
         return new StatsLeaguePresenter(useCase);
      }
   }

  /**
   * Builds TeamStatsViewModel from a TeamStatsRepository instead of a use case. It is one of three
   * factories here, with ResultFactory and NewsListFactory, that inject a repository directly.
   */
  static final class TeamStatsFactory extends Lambda<TeamStatsViewModel> implements Function2<Scope, DefinitionParameters, TeamStatsViewModel> {
      public static final AppModule2.TeamStatsFactory INSTANCE = new AppModule2.TeamStatsFactory();

      TeamStatsFactory() {
         super(2);
      }

      @Override
      public final TeamStatsViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Koin's get returns Object here. The cast relies on the definition registered for
         // TeamStatsRepository producing an instance of that type; if it does not, a
         // ClassCastException surfaces at this line.
         TeamStatsRepository repository = (TeamStatsRepository)scope.get(Reflection.getOrCreateKotlinClass(TeamStatsRepository.class), null, null);
         return new TeamStatsViewModel(repository);
      }
   }

  /**
   * Produces StandingCupPresenter from LeagueDataUseCase, the dependency most shared in this
   * module. Seven factories request it: score card, cup standings, league table, league details,
   * player stats, player card and team roster.
   */
  static final class StandingsFactory extends Lambda<StandingCupPresenter> implements Function2<Scope, DefinitionParameters, StandingCupPresenter> {
      public static final AppModule2.StandingsFactory INSTANCE = new AppModule2.StandingsFactory();

      StandingsFactory() {
         super(2);
      }

      @Override
      public final StandingCupPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // A fresh lookup on each invoke. Whether the seven consumers get the same use case object
         // depends on how LeagueDataUseCase itself is defined, not on this factory.
         LeagueDataUseCase useCase = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
         return new StandingCupPresenter(useCase);
      }
   }

  /**
   * Produces NewsDetailsPresenter from NewsDetailsUseCase; no other factory here requests that use
   * case.
   */
  static final class NewsDetailsFactory extends Lambda<NewsDetailsPresenter> implements Function2<Scope, DefinitionParameters, NewsDetailsPresenter> {
      public static final AppModule2.NewsDetailsFactory INSTANCE = new AppModule2.NewsDetailsFactory();

      NewsDetailsFactory() {
         super(2);
      }

      @Override
      public final NewsDetailsPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Throws from Koin if no NewsDetailsUseCase definition is loaded, so the presenter can
         // only exist with its use case in place.
         NewsDetailsUseCase useCase = (NewsDetailsUseCase)scope.get(Reflection.getOrCreateKotlinClass(NewsDetailsUseCase.class), null, null);
         return new NewsDetailsPresenter(useCase);
      }
   }

  /**
   * Produces MatchDetailsPresenter. MatchDetailsUseCase also feeds LiveDetailsFactory, so the live
   * and regular match detail presenters are built from the same dependency type.
   */
  static final class MatchDetailsFactory extends Lambda<MatchDetailsPresenter> implements Function2<Scope, DefinitionParameters, MatchDetailsPresenter> {
      public static final AppModule2.MatchDetailsFactory INSTANCE = new AppModule2.MatchDetailsFactory();

      MatchDetailsFactory() {
         super(2);
      }

      @Override
      public final MatchDetailsPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Unqualified lookup; a named MatchDetailsUseCase definition would not be picked up here.
         MatchDetailsUseCase useCase = (MatchDetailsUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchDetailsUseCase.class), null, null);
         return new MatchDetailsPresenter(useCase);
      }
   }

  /**
   * Produces FavouritesPresenter from FavouritesInteractor. It is registered under
   * FavouritesPresenter only, so a lookup by any other class never reaches it.
   */
  static final class ClubFactory extends Lambda<FavouritesPresenter> implements Function2<Scope, DefinitionParameters, FavouritesPresenter> {
      public static final AppModule2.ClubFactory INSTANCE = new AppModule2.ClubFactory();

      ClubFactory() {
         super(2);
      }

      @Override
      public final FavouritesPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // FavouritesInteractor is a separate class from the SearchAndFavouritesInteractor used
         // when adding favourites, and both need to be defined for both screens to resolve.
         FavouritesInteractor interactor = (FavouritesInteractor)scope.get(Reflection.getOrCreateKotlinClass(FavouritesInteractor.class), null, null);
         return new FavouritesPresenter(interactor);
      }
   }

  /**
   * Produces LineUpPresenter from MatchStatsUseCase. Three other factories request that same use
   * case: Fixtures, CalendarDay and Highlights.
   */
  static final class PlayerListFactory extends Lambda<LineUpPresenter> implements Function2<Scope, DefinitionParameters, LineUpPresenter> {
      public static final AppModule2.PlayerListFactory INSTANCE = new AppModule2.PlayerListFactory();

      PlayerListFactory() {
         super(2);
      }

      @Override
      public final LineUpPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Resolved anew per call, so each LineUpPresenter receives whatever the MatchStatsUseCase
         // definition yields at that moment.
         MatchStatsUseCase useCase = (MatchStatsUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchStatsUseCase.class), null, null);
         return new LineUpPresenter(useCase);
      }
   }

  /**
   * Produces StandingLeaguePresenter from LeagueDataUseCase. It shares that dependency with the
   * cup standings presenter, but each is stored under its own class key, so the two never collide.
   */
  static final class LeagueTableFactory extends Lambda<StandingLeaguePresenter> implements Function2<Scope, DefinitionParameters, StandingLeaguePresenter> {
      public static final AppModule2.LeagueTableFactory INSTANCE = new AppModule2.LeagueTableFactory();

      LeagueTableFactory() {
         super(2);
      }

      @Override
      public final StandingLeaguePresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Same unqualified LeagueDataUseCase lookup as the other six consumers.
         LeagueDataUseCase useCase = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
         return new StandingLeaguePresenter(useCase);
      }
   }

  /**
   * Produces FixturesViewModel from MatchStatsUseCase, one of the four factories built on that use
   * case.
   */
  static final class FixturesFactory extends Lambda<FixturesViewModel> implements Function2<Scope, DefinitionParameters, FixturesViewModel> {
      public static final AppModule2.FixturesFactory INSTANCE = new AppModule2.FixturesFactory();

      FixturesFactory() {
         super(2);
      }

      @Override
      public final FixturesViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Koin throws here if MatchStatsUseCase has no definition, and the lineup, calendar-day
         // and highlights lookups then fail the same way.
         MatchStatsUseCase useCase = (MatchStatsUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchStatsUseCase.class), null, null);
         return new FixturesViewModel(useCase);
      }
   }

  /**
   * Produces LeaguesListingPresenter from LeagueListUseCase, a different class from the
   * LeagueDataUseCase used by the league detail screens.
   */
  static final class LeagueListingFactory extends Lambda<LeaguesListingPresenter> implements Function2<Scope, DefinitionParameters, LeaguesListingPresenter> {
      public static final AppModule2.LeagueListingFactory INSTANCE = new AppModule2.LeagueListingFactory();

      LeagueListingFactory() {
         super(2);
      }

      @Override
      public final LeaguesListingPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Only this factory requests LeagueListUseCase.
         LeagueListUseCase useCase = (LeagueListUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueListUseCase.class), null, null);
         return new LeaguesListingPresenter(useCase);
      }
   }

  /**
   * Produces HeadToHeadPresenter from HeadToHeadUseCase. It is registered under
   * HeadToHeadPresenter, so callers reach it by that class.
   */
  static final class BannerFactory extends Lambda<HeadToHeadPresenter> implements Function2<Scope, DefinitionParameters, HeadToHeadPresenter> {
      public static final AppModule2.BannerFactory INSTANCE = new AppModule2.BannerFactory();

      BannerFactory() {
         super(2);
      }

      @Override
      public final HeadToHeadPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // HeadToHeadUseCase is requested only here.
         HeadToHeadUseCase useCase = (HeadToHeadUseCase)scope.get(Reflection.getOrCreateKotlinClass(HeadToHeadUseCase.class), null, null);
         return new HeadToHeadPresenter(useCase);
      }
   }

  /**
   * Produces LeagueDetailsViewModel from LeagueDataUseCase; each lookup creates a new view model.
   */
  static final class LeagueDetailsFactory extends Lambda<LeagueDetailsViewModel> implements Function2<Scope, DefinitionParameters, LeagueDetailsViewModel> {
      public static final AppModule2.LeagueDetailsFactory INSTANCE = new AppModule2.LeagueDetailsFactory();

      LeagueDetailsFactory() {
         super(2);
      }

      @Override
      public final LeagueDetailsViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Constructor injection keeps the view model free of Koin calls: the dependency is fixed
         // once here and not looked up again.
         LeagueDataUseCase useCase = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
         return new LeagueDetailsViewModel(useCase);
      }
   }

  /**
   * Produces LiveTickerPresenter from MatchLiveTickerUseCase, and is registered under
   * LiveTickerPresenter.
   */
  static final class VideoFactory extends Lambda<LiveTickerPresenter> implements Function2<Scope, DefinitionParameters, LiveTickerPresenter> {
      public static final AppModule2.VideoFactory INSTANCE = new AppModule2.VideoFactory();

      VideoFactory() {
         super(2);
      }

      @Override
      public final LiveTickerPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // MatchLiveTickerUseCase is requested by this factory alone.
         MatchLiveTickerUseCase useCase = (MatchLiveTickerUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchLiveTickerUseCase.class), null, null);
         return new LiveTickerPresenter(useCase);
      }
   }

  /**
   * Produces PlayerStatsViewModel from LeagueDataUseCase.
   */
  static final class PlayerStatsFactory extends Lambda<PlayerStatsViewModel> implements Function2<Scope, DefinitionParameters, PlayerStatsViewModel> {
      public static final AppModule2.PlayerStatsFactory INSTANCE = new AppModule2.PlayerStatsFactory();

      PlayerStatsFactory() {
         super(2);
      }

      @Override
      public final PlayerStatsViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Unqualified lookup with no parameters, like every dependency lookup in this module.
         LeagueDataUseCase useCase = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
         return new PlayerStatsViewModel(useCase);
      }
   }

  /**
   * Produces CalendarDayViewModel from MatchStatsUseCase.
   */
  static final class CalendarDayFactory extends Lambda<CalendarDayViewModel> implements Function2<Scope, DefinitionParameters, CalendarDayViewModel> {
      public static final AppModule2.CalendarDayFactory INSTANCE = new AppModule2.CalendarDayFactory();

      CalendarDayFactory() {
         super(2);
      }

      @Override
      public final CalendarDayViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // A call-time lookup, so the order in which modules are listed at startup only matters
         // for whether the definition exists when this runs.
         MatchStatsUseCase useCase = (MatchStatsUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchStatsUseCase.class), null, null);
         return new CalendarDayViewModel(useCase);
      }
   }

  /**
   * Produces HighlightPresenter from MatchStatsUseCase, the last of its four consumers.
   */
  static final class HighlightsFactory extends Lambda<HighlightPresenter> implements Function2<Scope, DefinitionParameters, HighlightPresenter> {
      public static final AppModule2.HighlightsFactory INSTANCE = new AppModule2.HighlightsFactory();

      HighlightsFactory() {
         super(2);
      }

      @Override
      public final HighlightPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Any lookup parameters passed for HighlightPresenter are ignored; only the scope is
         // used.
         MatchStatsUseCase useCase = (MatchStatsUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchStatsUseCase.class), null, null);
         return new HighlightPresenter(useCase);
      }
   }

  /**
   * Produces SplashPresenter from AppVersionUseCase2. MoreFactory uses AppVersionUseCase instead,
   * and since the two are distinct classes each needs its own definition.
   */
  static final class SplashFactory extends Lambda<SplashPresenter> implements Function2<Scope, DefinitionParameters, SplashPresenter> {
      public static final AppModule2.SplashFactory INSTANCE = new AppModule2.SplashFactory();

      SplashFactory() {
         super(2);
      }

      @Override
      public final SplashPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Requests AppVersionUseCase2 specifically; a definition for AppVersionUseCase does not
         // satisfy this lookup.
         AppVersionUseCase2 useCase = (AppVersionUseCase2)scope.get(Reflection.getOrCreateKotlinClass(AppVersionUseCase2.class), null, null);
         return new SplashPresenter(useCase);
      }
   }

  /**
   * Produces MorePresenter from AppVersionUseCase.
   */
  static final class MoreFactory extends Lambda<MorePresenter> implements Function2<Scope, DefinitionParameters, MorePresenter> {
      public static final AppModule2.MoreFactory INSTANCE = new AppModule2.MoreFactory();

      MoreFactory() {
         super(2);
      }

      @Override
      public final MorePresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Requests AppVersionUseCase, the class that differs from the splash screen's dependency.
         AppVersionUseCase useCase = (AppVersionUseCase)scope.get(Reflection.getOrCreateKotlinClass(AppVersionUseCase.class), null, null);
         return new MorePresenter(useCase);
      }
   }

  /**
   * Produces ScheduleViewModel from LiveMatchUseCase, which no other factory here requests.
   */
  static final class ScheduleFactory extends Lambda<ScheduleViewModel> implements Function2<Scope, DefinitionParameters, ScheduleViewModel> {
      public static final AppModule2.ScheduleFactory INSTANCE = new AppModule2.ScheduleFactory();

      ScheduleFactory() {
         super(2);
      }

      @Override
      public final ScheduleViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Throws from Koin if LiveMatchUseCase is missing, before any view model is constructed.
         LiveMatchUseCase useCase = (LiveMatchUseCase)scope.get(Reflection.getOrCreateKotlinClass(LiveMatchUseCase.class), null, null);
         return new ScheduleViewModel(useCase);
      }
   }

  /**
   * Produces LiveMatchDetailsPresenter from MatchDetailsUseCase, the same dependency class as the
   * regular match details presenter.
   */
  static final class LiveDetailsFactory extends Lambda<LiveMatchDetailsPresenter> implements Function2<Scope, DefinitionParameters, LiveMatchDetailsPresenter> {
      public static final AppModule2.LiveDetailsFactory INSTANCE = new AppModule2.LiveDetailsFactory();

      LiveDetailsFactory() {
         super(2);
      }

      @Override
      public final LiveMatchDetailsPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Fetched per invoke, so a live details screen opened twice gets two presenters, each
         // with its own lookup.
         MatchDetailsUseCase useCase = (MatchDetailsUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchDetailsUseCase.class), null, null);
         return new LiveMatchDetailsPresenter(useCase);
      }
   }

  /**
   * Produces PlayerCardViewModel from LeagueDataUseCase.
   */
  static final class PlayerCardFactory extends Lambda<PlayerCardViewModel> implements Function2<Scope, DefinitionParameters, PlayerCardViewModel> {
      public static final AppModule2.PlayerCardFactory INSTANCE = new AppModule2.PlayerCardFactory();

      PlayerCardFactory() {
         super(2);
      }

      @Override
      public final PlayerCardViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Same lookup as the other LeagueDataUseCase consumers; no qualifier distinguishes them.
         LeagueDataUseCase useCase = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
         return new PlayerCardViewModel(useCase);
      }
   }

  /**
   * Produces PlayerDetailsPresenter from PlayerDetailsUseCase, and is registered under
   * PlayerDetailsPresenter.
   */
  static final class PlayerFactory extends Lambda<PlayerDetailsPresenter> implements Function2<Scope, DefinitionParameters, PlayerDetailsPresenter> {
      public static final AppModule2.PlayerFactory INSTANCE = new AppModule2.PlayerFactory();

      PlayerFactory() {
         super(2);
      }

      @Override
      public final PlayerDetailsPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // PlayerDetailsUseCase is requested only by this factory.
         PlayerDetailsUseCase useCase = (PlayerDetailsUseCase)scope.get(Reflection.getOrCreateKotlinClass(PlayerDetailsUseCase.class), null, null);
         return new PlayerDetailsPresenter(useCase);
      }
   }

  /**
   * Produces TeamDetailsPresenter from TeamDetailsUseCase.
   */
  static final class TeamDetailsFactory extends Lambda<TeamDetailsPresenter> implements Function2<Scope, DefinitionParameters, TeamDetailsPresenter> {
      public static final AppModule2.TeamDetailsFactory INSTANCE = new AppModule2.TeamDetailsFactory();

      TeamDetailsFactory() {
         super(2);
      }

      @Override
      public final TeamDetailsPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // The resolved use case goes straight into the constructor; nothing else in this module
         // keeps a reference to it.
         TeamDetailsUseCase useCase = (TeamDetailsUseCase)scope.get(Reflection.getOrCreateKotlinClass(TeamDetailsUseCase.class), null, null);
         return new TeamDetailsPresenter(useCase);
      }
   }

  /**
   * Produces TeamRosterViewModel from LeagueDataUseCase, the seventh factory that depends on it.
   */
  static final class TeamRosterFactory extends Lambda<TeamRosterViewModel> implements Function2<Scope, DefinitionParameters, TeamRosterViewModel> {
      public static final AppModule2.TeamRosterFactory INSTANCE = new AppModule2.TeamRosterFactory();

      TeamRosterFactory() {
         super(2);
      }

      @Override
      public final TeamRosterViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Any change to how LeagueDataUseCase is defined affects all seven screens that resolve
         // it this way.
         LeagueDataUseCase useCase = (LeagueDataUseCase)scope.get(Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class), null, null);
         return new TeamRosterViewModel(useCase);
      }
   }

  /**
   * Produces TeamSquadPresenter from SquadUseCase. ModuleDeclaration registers it under
   * TeamSquadPresenter, so callers must ask for that class.
   */
  static final class TransferFactory extends Lambda<TeamSquadPresenter> implements Function2<Scope, DefinitionParameters, TeamSquadPresenter> {
      public static final AppModule2.TransferFactory INSTANCE = new AppModule2.TransferFactory();

      TransferFactory() {
         super(2);
      }

      @Override
      public final TeamSquadPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // SquadUseCase is requested by this factory alone.
         SquadUseCase useCase = (SquadUseCase)scope.get(Reflection.getOrCreateKotlinClass(SquadUseCase.class), null, null);
         return new TeamSquadPresenter(useCase);
      }
   }

  /**
   * Produces TeamTransferPresenter from TeamTransferUseCase, and is registered under
   * TeamTransferPresenter.
   */
  static final class InjuryFactory extends Lambda<TeamTransferPresenter> implements Function2<Scope, DefinitionParameters, TeamTransferPresenter> {
      public static final AppModule2.InjuryFactory INSTANCE = new AppModule2.InjuryFactory();

      InjuryFactory() {
         super(2);
      }

      @Override
      public final TeamTransferPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Fails inside Koin if TeamTransferUseCase has no definition, so the presenter never
         // exists without its use case.
         TeamTransferUseCase useCase = (TeamTransferUseCase)scope.get(Reflection.getOrCreateKotlinClass(TeamTransferUseCase.class), null, null);
         return new TeamTransferPresenter(useCase);
      }
   }

  /**
   * The team match presenter takes MatchListUseCase, the use case that loads a team's matches
   * by season.
   */
  static final class SquadFactory extends Lambda<TeamMatchPresenter> implements Function2<Scope, DefinitionParameters, TeamMatchPresenter> {
      /**
       * Shared instance attached to the TeamMatchPresenter bean definition.
       */
      public static final AppModule2.SquadFactory INSTANCE = new AppModule2.SquadFactory();

      SquadFactory() {
         super(2);
      }

      @Override
      public final TeamMatchPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // Resolved per invoke, so each TeamMatchPresenter gets whatever the MatchListUseCase
         // definition yields at that moment.
         MatchListUseCase useCase = (MatchListUseCase)scope.get(Reflection.getOrCreateKotlinClass(MatchListUseCase.class), null, null);
         return new TeamMatchPresenter(useCase);
      }
   }

  /**
   * Produces ResultViewModel from ResultRepository, injecting the repository directly rather than
   * through a use case.
   */
  static final class ResultFactory extends Lambda<ResultViewModel> implements Function2<Scope, DefinitionParameters, ResultViewModel> {
      public static final AppModule2.ResultFactory INSTANCE = new AppModule2.ResultFactory();

      ResultFactory() {
         super(2);
      }

      @Override
      public final ResultViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Unqualified lookup of ResultRepository; a cast failure here would mean its definition
         // produces some other type.
         ResultRepository repository = (ResultRepository)scope.get(Reflection.getOrCreateKotlinClass(ResultRepository.class), null, null);
         return new ResultViewModel(repository);
      }
   }

  /**
   * Produces SearchPresenter from SearchUseCase, and is registered under SearchPresenter.
   */
  static final class SearchFactory extends Lambda<SearchPresenter> implements Function2<Scope, DefinitionParameters, SearchPresenter> {
      public static final AppModule2.SearchFactory INSTANCE = new AppModule2.SearchFactory();

      SearchFactory() {
         super(2);
      }

      @Override
      public final SearchPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // SearchUseCase is requested only here.
         SearchUseCase useCase = (SearchUseCase)scope.get(Reflection.getOrCreateKotlinClass(SearchUseCase.class), null, null);
         return new SearchPresenter(useCase);
      }
   }

  /**
   * Produces NewsListViewModel from NewsListRepository, the third factory that takes a repository.
   */
  static final class NewsListFactory extends Lambda<NewsListViewModel> implements Function2<Scope, DefinitionParameters, NewsListViewModel> {
      public static final AppModule2.NewsListFactory INSTANCE = new AppModule2.NewsListFactory();

      NewsListFactory() {
         super(2);
      }

      @Override
      public final NewsListViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Throws from Koin if NewsListRepository is not defined in any loaded module.
         NewsListRepository repository = (NewsListRepository)scope.get(Reflection.getOrCreateKotlinClass(NewsListRepository.class), null, null);
         return new NewsListViewModel(repository);
      }
   }

  /**
   * Produces TeamSeasonPresenter from TeamSeasonUseCase. ModuleDeclaration registers it under
   * TeamSeasonPresenter.
   */
  static final class MatchStatsFactory extends Lambda<TeamSeasonPresenter> implements Function2<Scope, DefinitionParameters, TeamSeasonPresenter> {
      public static final AppModule2.MatchStatsFactory INSTANCE = new AppModule2.MatchStatsFactory();

      MatchStatsFactory() {
         super(2);
      }

      @Override
      public final TeamSeasonPresenter invoke(Scope scope, DefinitionParameters parameters) {
         // TeamSeasonUseCase is requested by this factory alone.
         TeamSeasonUseCase useCase = (TeamSeasonUseCase)scope.get(Reflection.getOrCreateKotlinClass(TeamSeasonUseCase.class), null, null);
         return new TeamSeasonPresenter(useCase);
      }
   }

  /**
   * Produces TopPlayerViewModel from TopPlayerUseCase, and is registered under TopPlayerViewModel.
   */
  static final class TopPlayerFactory extends Lambda<TopPlayerViewModel> implements Function2<Scope, DefinitionParameters, TopPlayerViewModel> {
      public static final AppModule2.TopPlayerFactory INSTANCE = new AppModule2.TopPlayerFactory();

      TopPlayerFactory() {
         super(2);
      }

      @Override
      public final TopPlayerViewModel invoke(Scope scope, DefinitionParameters parameters) {
         // Last of the factories; like the rest, it ignores its parameters argument and performs a
         // single lookup.
         TopPlayerUseCase useCase = (TopPlayerUseCase)scope.get(Reflection.getOrCreateKotlinClass(TopPlayerUseCase.class), null, null);
         return new TopPlayerViewModel(useCase);
      }
   }

  // Registers every screen model above as a factory definition in the module.
  static final class ModuleDeclaration extends Lambda<Unit> implements Function1<Module, Unit> {
      /**
       * Single shared instance passed to module(...) in the appModule initialiser.
       */
      public static final AppModule2.ModuleDeclaration INSTANCE = new AppModule2.ModuleDeclaration();

      ModuleDeclaration() {
         // Arity 1 matches Function1: the only argument is the Module under construction.
         super(1);
      }

      /**
       * Receives the Module being built and appends 34 definitions, one per factory object above,
       * each keyed by a different class. It returns Unit because Koin's module DSL expects a
       * Function1 that returns Unit.
       */
      @Override
      public final Unit invoke(Module module) {
         // Every registration repeats the same pattern: take the factory singleton, create a
         // BeanDefinition keyed by the produced class, attach the factory, set the kind, then
         // declare it with options.
         SplashFactory splashFactory = SplashFactory.INSTANCE;
         DefinitionFactory splashDefinitions = DefinitionFactory.INSTANCE;
         Kind splashKind = Kind.Factory;
         // The two leading nulls leave the definition without a qualifier or scope name, so
         // callers resolve it by class alone.
         BeanDefinition splashDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SplashPresenter.class));
         splashDefinition.setDefinition(splashFactory);
         // Kind.Factory makes Koin call the factory on every lookup instead of caching the first
         // result. For example, two screens requesting SplashPresenter get two separate
         // presenters.
         splashDefinition.setKind(splashKind);
         // Options(false, false) keeps the bean lazy and leaves overriding off, so another
         // definition for SplashPresenter in the loaded modules makes Koin throw while loading
         // instead of silently replacing this one.
         module.declareDefinition(splashDefinition, new Options(false, false));
         ResultFactory resultFactory = ResultFactory.INSTANCE;
         DefinitionFactory resultDefinitions = DefinitionFactory.INSTANCE;
         Kind resultKind = Kind.Factory;
         // The key must be the class the factory returns. If the key and the product ever
         // disagree, the caller's cast to the key type fails at lookup time.
         BeanDefinition resultDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ResultViewModel.class));
         resultDefinition.setDefinition(resultFactory);
         resultDefinition.setKind(resultKind);
         // Registration order carries no meaning here. Nothing is resolved until a screen asks, so
         // ResultViewModel's repository may be declared later or in another module.
         module.declareDefinition(resultDefinition, new Options(false, false));
         TeamStatsFactory teamStatsFactory = TeamStatsFactory.INSTANCE;
         DefinitionFactory teamStatsDefinitions = DefinitionFactory.INSTANCE;
         Kind teamStatsKind = Kind.Factory;
         BeanDefinition teamStatsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TeamStatsViewModel.class));
         teamStatsDefinition.setDefinition(teamStatsFactory);
         teamStatsDefinition.setKind(teamStatsKind);
         module.declareDefinition(teamStatsDefinition, new Options(false, false));
         NewsDetailsFactory newsDetailsFactory = NewsDetailsFactory.INSTANCE;
         DefinitionFactory newsDetailsDefinitions = DefinitionFactory.INSTANCE;
         Kind newsDetailsKind = Kind.Factory;
         BeanDefinition newsDetailsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NewsDetailsPresenter.class));
         newsDetailsDefinition.setDefinition(newsDetailsFactory);
         newsDetailsDefinition.setKind(newsDetailsKind);
         module.declareDefinition(newsDetailsDefinition, new Options(false, false));
         ClubFactory clubFactory = ClubFactory.INSTANCE;
         DefinitionFactory clubDefinitions = DefinitionFactory.INSTANCE;
         Kind clubKind = Kind.Factory;
         BeanDefinition clubDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FavouritesPresenter.class));
         clubDefinition.setDefinition(clubFactory);
         clubDefinition.setKind(clubKind);
         module.declareDefinition(clubDefinition, new Options(false, false));
         LeagueTableFactory leagueTableFactory = LeagueTableFactory.INSTANCE;
         DefinitionFactory leagueTableDefinitions = DefinitionFactory.INSTANCE;
         Kind leagueTableKind = Kind.Factory;
         BeanDefinition leagueTableDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(StandingLeaguePresenter.class));
         leagueTableDefinition.setDefinition(leagueTableFactory);
         leagueTableDefinition.setKind(leagueTableKind);
         // Keyed by StandingLeaguePresenter, separate from the cup standings key, even though both
         // factories take LeagueDataUseCase.
         module.declareDefinition(leagueTableDefinition, new Options(false, false));
         LeagueListingFactory leagueListingFactory = LeagueListingFactory.INSTANCE;
         DefinitionFactory leagueListingDefinitions = DefinitionFactory.INSTANCE;
         Kind leagueListingKind = Kind.Factory;
         BeanDefinition leagueListingDefinition = new BeanDefinition<>(null, null,
               Reflection.getOrCreateKotlinClass(LeaguesListingPresenter.class));
         leagueListingDefinition.setDefinition(leagueListingFactory);
         leagueListingDefinition.setKind(leagueListingKind);
         module.declareDefinition(leagueListingDefinition, new Options(false, false));
         LeagueDetailsFactory leagueDetailsFactory = LeagueDetailsFactory.INSTANCE;
         DefinitionFactory leagueDetailsDefinitions = DefinitionFactory.INSTANCE;
         Kind leagueDetailsKind = Kind.Factory;
         BeanDefinition leagueDetailsDefinition = new BeanDefinition<>(null, null,
               Reflection.getOrCreateKotlinClass(LeagueDetailsViewModel.class));
         leagueDetailsDefinition.setDefinition(leagueDetailsFactory);
         leagueDetailsDefinition.setKind(leagueDetailsKind);
         module.declareDefinition(leagueDetailsDefinition, new Options(false, false));
         PlayerStatsFactory playerStatsFactory = PlayerStatsFactory.INSTANCE;
         DefinitionFactory playerStatsDefinitions = DefinitionFactory.INSTANCE;
         Kind playerStatsKind = Kind.Factory;
         BeanDefinition playerStatsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlayerStatsViewModel.class));
         playerStatsDefinition.setDefinition(playerStatsFactory);
         playerStatsDefinition.setKind(playerStatsKind);
         module.declareDefinition(playerStatsDefinition, new Options(false, false));
         ScoreCardFactory scoreCardFactory = ScoreCardFactory.INSTANCE;
         DefinitionFactory scoreCardDefinitions = DefinitionFactory.INSTANCE;
         Kind scoreCardKind = Kind.Factory;
         BeanDefinition scoreCardDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScoreCardViewModel.class));
         scoreCardDefinition.setDefinition(scoreCardFactory);
         scoreCardDefinition.setKind(scoreCardKind);
         module.declareDefinition(scoreCardDefinition, new Options(false, false));
         CalendarFactory calendarFactory = CalendarFactory.INSTANCE;
         DefinitionFactory calendarDefinitions = DefinitionFactory.INSTANCE;
         Kind calendarKind = Kind.Factory;
         BeanDefinition calendarDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(StatsLeaguePresenter.class));
         calendarDefinition.setDefinition(calendarFactory);
         calendarDefinition.setKind(calendarKind);
         // Keyed by StatsLeaguePresenter, the type CalendarFactory returns.
         module.declareDefinition(calendarDefinition, new Options(false, false));
         StandingsFactory standingsFactory = StandingsFactory.INSTANCE;
         DefinitionFactory standingsDefinitions = DefinitionFactory.INSTANCE;
         Kind standingsKind = Kind.Factory;
         BeanDefinition standingsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(StandingCupPresenter.class));
         standingsDefinition.setDefinition(standingsFactory);
         standingsDefinition.setKind(standingsKind);
         module.declareDefinition(standingsDefinition, new Options(false, false));
         MatchDetailsFactory matchDetailsFactory = MatchDetailsFactory.INSTANCE;
         DefinitionFactory matchDetailsDefinitions = DefinitionFactory.INSTANCE;
         Kind matchDetailsKind = Kind.Factory;
         BeanDefinition matchDetailsDefinition = new BeanDefinition<>(null, null,
               Reflection.getOrCreateKotlinClass(MatchDetailsPresenter.class));
         matchDetailsDefinition.setDefinition(matchDetailsFactory);
         matchDetailsDefinition.setKind(matchDetailsKind);
         module.declareDefinition(matchDetailsDefinition, new Options(false, false));
         PlayerListFactory playerListFactory = PlayerListFactory.INSTANCE;
         DefinitionFactory playerListDefinitions = DefinitionFactory.INSTANCE;
         Kind playerListKind = Kind.Factory;
         BeanDefinition playerListDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LineUpPresenter.class));
         playerListDefinition.setDefinition(playerListFactory);
         playerListDefinition.setKind(playerListKind);
         module.declareDefinition(playerListDefinition, new Options(false, false));
         FixturesFactory fixturesFactory = FixturesFactory.INSTANCE;
         DefinitionFactory fixturesDefinitions = DefinitionFactory.INSTANCE;
         Kind fixturesKind = Kind.Factory;
         BeanDefinition fixturesDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FixturesViewModel.class));
         fixturesDefinition.setDefinition(fixturesFactory);
         fixturesDefinition.setKind(fixturesKind);
         module.declareDefinition(fixturesDefinition, new Options(false, false));
         BannerFactory bannerFactory = BannerFactory.INSTANCE;
         DefinitionFactory bannerDefinitions = DefinitionFactory.INSTANCE;
         Kind bannerKind = Kind.Factory;
         BeanDefinition bannerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HeadToHeadPresenter.class));
         bannerDefinition.setDefinition(bannerFactory);
         bannerDefinition.setKind(bannerKind);
         // Keyed by HeadToHeadPresenter, the type BannerFactory returns.
         module.declareDefinition(bannerDefinition, new Options(false, false));
         VideoFactory videoFactory = VideoFactory.INSTANCE;
         DefinitionFactory videoDefinitions = DefinitionFactory.INSTANCE;
         Kind videoKind = Kind.Factory;
         BeanDefinition videoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LiveTickerPresenter.class));
         videoDefinition.setDefinition(videoFactory);
         videoDefinition.setKind(videoKind);
         // Keyed by LiveTickerPresenter, the type VideoFactory returns.
         module.declareDefinition(videoDefinition, new Options(false, false));
         CalendarDayFactory calendarDayFactory = CalendarDayFactory.INSTANCE;
         DefinitionFactory calendarDayDefinitions = DefinitionFactory.INSTANCE;
         Kind calendarDayKind = Kind.Factory;
         BeanDefinition calendarDayDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CalendarDayViewModel.class));
         calendarDayDefinition.setDefinition(calendarDayFactory);
         calendarDayDefinition.setKind(calendarDayKind);
         module.declareDefinition(calendarDayDefinition, new Options(false, false));
         HighlightsFactory highlightsFactory = HighlightsFactory.INSTANCE;
         DefinitionFactory highlightsDefinitions = DefinitionFactory.INSTANCE;
         Kind highlightsKind = Kind.Factory;
         BeanDefinition highlightsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HighlightPresenter.class));
         highlightsDefinition.setDefinition(highlightsFactory);
         highlightsDefinition.setKind(highlightsKind);
         module.declareDefinition(highlightsDefinition, new Options(false, false));
         MoreFactory moreFactory = MoreFactory.INSTANCE;
         DefinitionFactory moreDefinitions = DefinitionFactory.INSTANCE;
         Kind moreKind = Kind.Factory;
         BeanDefinition moreDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MorePresenter.class));
         moreDefinition.setDefinition(moreFactory);
         moreDefinition.setKind(moreKind);
         module.declareDefinition(moreDefinition, new Options(false, false));
         ScheduleFactory scheduleFactory = ScheduleFactory.INSTANCE;
         DefinitionFactory scheduleDefinitions = DefinitionFactory.INSTANCE;
         Kind scheduleKind = Kind.Factory;
         BeanDefinition scheduleDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleViewModel.class));
         scheduleDefinition.setDefinition(scheduleFactory);
         scheduleDefinition.setKind(scheduleKind);
         module.declareDefinition(scheduleDefinition, new Options(false, false));
         LiveDetailsFactory liveDetailsFactory = LiveDetailsFactory.INSTANCE;
         DefinitionFactory liveDetailsDefinitions = DefinitionFactory.INSTANCE;
         Kind liveDetailsKind = Kind.Factory;
         BeanDefinition liveDetailsDefinition = new BeanDefinition<>(null, null,
               Reflection.getOrCreateKotlinClass(LiveMatchDetailsPresenter.class));
         liveDetailsDefinition.setDefinition(liveDetailsFactory);
         liveDetailsDefinition.setKind(liveDetailsKind);
         module.declareDefinition(liveDetailsDefinition, new Options(false, false));
         PlayerCardFactory playerCardFactory = PlayerCardFactory.INSTANCE;
         DefinitionFactory playerCardDefinitions = DefinitionFactory.INSTANCE;
         Kind playerCardKind = Kind.Factory;
         BeanDefinition playerCardDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlayerCardViewModel.class));
         playerCardDefinition.setDefinition(playerCardFactory);
         playerCardDefinition.setKind(playerCardKind);
         module.declareDefinition(playerCardDefinition, new Options(false, false));
         PlayerFactory playerFactory = PlayerFactory.INSTANCE;
         DefinitionFactory playerDefinitions = DefinitionFactory.INSTANCE;
         Kind playerKind = Kind.Factory;
         BeanDefinition playerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlayerDetailsPresenter.class));
         playerDefinition.setDefinition(playerFactory);
         playerDefinition.setKind(playerKind);
         module.declareDefinition(playerDefinition, new Options(false, false));
         TeamDetailsFactory teamDetailsFactory = TeamDetailsFactory.INSTANCE;
         DefinitionFactory teamDetailsDefinitions = DefinitionFactory.INSTANCE;
         Kind teamDetailsKind = Kind.Factory;
         BeanDefinition teamDetailsDefinition = new BeanDefinition<>(null, null,
               Reflection.getOrCreateKotlinClass(TeamDetailsPresenter.class));
         teamDetailsDefinition.setDefinition(teamDetailsFactory);
         teamDetailsDefinition.setKind(teamDetailsKind);
         module.declareDefinition(teamDetailsDefinition, new Options(false, false));
         TeamRosterFactory teamRosterFactory = TeamRosterFactory.INSTANCE;
         DefinitionFactory teamRosterDefinitions = DefinitionFactory.INSTANCE;
         Kind teamRosterKind = Kind.Factory;
         BeanDefinition teamRosterDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TeamRosterViewModel.class));
         teamRosterDefinition.setDefinition(teamRosterFactory);
         teamRosterDefinition.setKind(teamRosterKind);
         module.declareDefinition(teamRosterDefinition, new Options(false, false));
         TransferFactory transferFactory = TransferFactory.INSTANCE;
         DefinitionFactory transferDefinitions = DefinitionFactory.INSTANCE;
         Kind transferKind = Kind.Factory;
         BeanDefinition transferDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TeamSquadPresenter.class));
         transferDefinition.setDefinition(transferFactory);
         transferDefinition.setKind(transferKind);
         // Keyed by TeamSquadPresenter, the type TransferFactory returns.
         module.declareDefinition(transferDefinition, new Options(false, false));
         InjuryFactory injuryFactory = InjuryFactory.INSTANCE;
         DefinitionFactory injuryDefinitions = DefinitionFactory.INSTANCE;
         Kind injuryKind = Kind.Factory;
         BeanDefinition injuryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TeamTransferPresenter.class));
         injuryDefinition.setDefinition(injuryFactory);
         injuryDefinition.setKind(injuryKind);
         // Keyed by TeamTransferPresenter, the type InjuryFactory returns.
         module.declareDefinition(injuryDefinition, new Options(false, false));
         SquadFactory squadFactory = SquadFactory.INSTANCE;
         DefinitionFactory squadDefinitions = DefinitionFactory.INSTANCE;
         Kind squadKind = Kind.Factory;
         BeanDefinition squadDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TeamMatchPresenter.class));
         squadDefinition.setDefinition(squadFactory);
         squadDefinition.setKind(squadKind);
         // Keyed by TeamMatchPresenter, the type SquadFactory returns.
         module.declareDefinition(squadDefinition, new Options(false, false));
         SearchFactory searchFactory = SearchFactory.INSTANCE;
         DefinitionFactory searchDefinitions = DefinitionFactory.INSTANCE;
         Kind searchKind = Kind.Factory;
         BeanDefinition searchDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SearchPresenter.class));
         searchDefinition.setDefinition(searchFactory);
         searchDefinition.setKind(searchKind);
         module.declareDefinition(searchDefinition, new Options(false, false));
         NewsListFactory newsListFactory = NewsListFactory.INSTANCE;
         DefinitionFactory newsListDefinitions = DefinitionFactory.INSTANCE;
         Kind newsListKind = Kind.Factory;
         BeanDefinition newsListDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NewsListViewModel.class));
         newsListDefinition.setDefinition(newsListFactory);
         newsListDefinition.setKind(newsListKind);
         module.declareDefinition(newsListDefinition, new Options(false, false));
         MatchStatsFactory matchStatsFactory = MatchStatsFactory.INSTANCE;
         DefinitionFactory matchStatsDefinitions = DefinitionFactory.INSTANCE;
         Kind matchStatsKind = Kind.Factory;
         BeanDefinition matchStatsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(TeamSeasonPresenter.class));
         matchStatsDefinition.setDefinition(matchStatsFactory);
         matchStatsDefinition.setKind(matchStatsKind);
         // Keyed by TeamSeasonPresenter, the type MatchStatsFactory returns.
         module.declareDefinition(matchStatsDefinition, new Options(false, false));
         TopPlayerFactory topPlayerFactory = TopPlayerFactory.INSTANCE;
         DefinitionFactory topPlayerDefinitions = DefinitionFactory.INSTANCE;
         Kind topPlayerKind = Kind.Factory;
         BeanDefinition topPlayerDefinition = new BeanDefinition<>(null, null,
               Reflection.getOrCreateKotlinClass(TopPlayerViewModel.class));
         topPlayerDefinition.setDefinition(topPlayerFactory);
         topPlayerDefinition.setKind(topPlayerKind);
         module.declareDefinition(topPlayerDefinition, new Options(false, false));
         FavouritesAddFactory favouritesAddFactory = FavouritesAddFactory.INSTANCE;
         DefinitionFactory favouritesAddDefinitions = DefinitionFactory.INSTANCE;
         Kind favouritesAddKind = Kind.Factory;
         BeanDefinition favouritesAddDefinition = new BeanDefinition<>(null, null,
               Reflection.getOrCreateKotlinClass(FavouritesAddViewModel.class));
         favouritesAddDefinition.setDefinition(favouritesAddFactory);
         favouritesAddDefinition.setKind(favouritesAddKind);
         // Last of the 34 declarations. A new screen needs a new factory plus one block like this;
         // without the block, a lookup for its class finds no definition and Koin throws.
         module.declareDefinition(favouritesAddDefinition, new Options(false, false));
         // Unit.INSTANCE is the Kotlin no-result value that the Function1<Module, Unit> contract
         // requires.
         return Unit.INSTANCE;
      }
   }
}
