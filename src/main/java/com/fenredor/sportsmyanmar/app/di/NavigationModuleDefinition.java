/*
 * Tells Koin how to build each use case and interactor that stands between the screens and the
 * app.api repository interfaces. NavigationModule applies invoke once to a new Module, and every
 * block wraps a Function2 in a BeanDefinition keyed by the concrete class, gives it the Factory
 * kind and declares it. Nothing is built at registration. When a use case is requested, its lambda
 * resolves MainThread, BackgroundThread and one or more app.api interfaces from the calling scope
 * and passes them to the constructor in that order. The app.api interfaces are the singletons of
 * RepositoryModuleDefinition, while MainThread and BackgroundThread are declared in neither
 * module, so the container must also hold a module that provides them.
 */
package com.fenredor.sportsmyanmar.app.di;

import app.api.AppVersionApi;
import app.api.CountryApi;
import app.api.FavouriteApi;
import app.api.LeagueApi;
import app.api.LiveApi;
import app.api.MatchApi;
import app.api.NewsApi;
import app.api.PlayerApi;
import app.api.SearchApi;
import app.api.TeamApi;
import app.interactor.AppVersionUseCase;
import app.interactor.AppVersionUseCase2;
import app.interactor.FavouritesInteractor;
import app.interactor.HeadToHeadUseCase;
import app.interactor.LeagueDataUseCase;
import app.interactor.LeagueListUseCase;
import app.interactor.LeagueStatsUseCase;
import app.interactor.LiveMatchUseCase;
import app.interactor.MatchDetailsUseCase;
import app.interactor.MatchListUseCase;
import app.interactor.MatchLiveTickerUseCase;
import app.interactor.MatchStatsUseCase;
import app.interactor.NewsDetailsUseCase;
import app.interactor.PlayerDetailsUseCase;
import app.interactor.SearchAndFavouritesInteractor;
import app.interactor.SearchUseCase;
import app.interactor.SquadUseCase;
import app.interactor.TeamDetailsUseCase;
import app.interactor.TeamSeasonUseCase;
import app.interactor.TeamTransferUseCase;
import app.interactor.TopPlayerUseCase;
import app.threading.BackgroundThread;
import app.threading.MainThread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Declares the use cases (app.interactor) that carry the screens' intents to the repositories.
 */
final class NavigationModuleDefinition extends Lambda implements Function1
{
	/**
	 * The one instance NavigationModule passes to ModuleKt.module; the class keeps no state
	 * between calls, so applying it to another module declares the same 21 definitions there.
	 */
	public static final NavigationModuleDefinition INSTANCE = new NavigationModuleDefinition();
	
	/**
	 * Registers each use case as a factory; its threads and repositories are looked up when it is
	 * created.
	 */
	public final void invoke(Module module) {
		{
			// Factory kind: every presenter gets its own use case, built from the shared threads and
			// the repository singletons.
			Kind kind = Kind.Factory;
			
			// Both nulls leave the definition without a qualifier or a named scope, so it is found
			// by the AppVersionUseCase class alone; no secondary types are added, so a caller must
			// ask for that exact class.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppVersionUseCase.class));
			// The lambda is stored, not run: Koin calls it each time AppVersionUseCase is
			// requested. The params argument is never read, so values passed with the lookup do
			// not reach the constructor; every input comes from the container.
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AppVersionUseCase>() {
				@Override
				public final AppVersionUseCase invoke(Scope scope, DefinitionParameters params) {
					// Each get passes a null qualifier and null parameters, so it returns the one
					// unqualified definition of the requested type, and the cast only narrows the
					// result. The lookups run top to bottom: if MainThread has no definition the
					// call fails there, and neither BackgroundThread nor the repository is
					// resolved for this use case.
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// AppVersionApi is a Single in the repository module, so every
					// AppVersionUseCase gets the same AuthRepositoryImpl even though the use case
					// itself is new on each lookup.
					AppVersionApi appVersionRepository = (AppVersionApi)scope.get(Reflection.getOrCreateKotlinClass(AppVersionApi.class), null, null);
					return new AppVersionUseCase(mainThread, backgroundThread, appVersionRepository);
				}
			});
			// With the Factory kind Koin keeps no reference to what the lambda returns: two
			// requests give two objects, and each lives only as long as its requester holds it.
			definition.setKind(kind);
			// Options(false, false): not created when the container starts, which suits a factory,
			// and not allowed to override, so a second definition of the same class in a loaded
			// module is rejected rather than silently replacing this one.
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			// AppVersionUseCase2 is a separate class from AppVersionUseCase and needs its own
			// definition, although both take the same three dependencies and share the one
			// AppVersionApi repository.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppVersionUseCase2.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AppVersionUseCase2>() {
				@Override
				public final AppVersionUseCase2 invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					AppVersionApi appVersionRepository = (AppVersionApi)scope.get(Reflection.getOrCreateKotlinClass(AppVersionApi.class), null, null);
					return new AppVersionUseCase2(mainThread, backgroundThread, appVersionRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FavouritesInteractor.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, FavouritesInteractor>() {
				@Override
				public final FavouritesInteractor invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// FavouriteApi resolves to the FavouritesRepositoryImpl singleton, and
					// SearchAndFavouritesInteractor further down receives that same object, so
					// both interactors work on one repository instance.
					FavouriteApi favouriteRepository = (FavouriteApi)scope.get(Reflection.getOrCreateKotlinClass(FavouriteApi.class), null, null);
					return new FavouritesInteractor(mainThread, backgroundThread, favouriteRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HeadToHeadUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, HeadToHeadUseCase>() {
				@Override
				public final HeadToHeadUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// HeadToHeadUseCase is one of five use cases here whose only repository is
					// MatchApi, along with MatchDetails, MatchList, MatchLiveTicker and
					// MatchStats; all five receive the one MatchRepositoryImpl singleton.
					MatchApi matchRepository = (MatchApi)scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), null, null);
					return new HeadToHeadUseCase(mainThread, backgroundThread, matchRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			// LeagueDataUseCase is the only use case here with four repositories and the only one
			// that reads CountryApi.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LeagueDataUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LeagueDataUseCase>() {
				@Override
				public final LeagueDataUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					LeagueApi leagueRepository = (LeagueApi)scope.get(Reflection.getOrCreateKotlinClass(LeagueApi.class), null, null);
					MatchApi matchRepository = (MatchApi)scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), null, null);
					CountryApi countryRepository = (CountryApi)scope.get(Reflection.getOrCreateKotlinClass(CountryApi.class), null, null);
					TeamApi teamRepository = (TeamApi)scope.get(Reflection.getOrCreateKotlinClass(TeamApi.class), null, null);
					// Arguments follow the constructor's order: the two threads, then league,
					// match, country and team. The repositories are resolved above in that same
					// order, so a failing lookup stops at the first one without a definition.
					return new LeagueDataUseCase(mainThread, backgroundThread, leagueRepository, matchRepository, countryRepository, teamRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LeagueListUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LeagueListUseCase>() {
				@Override
				public final LeagueListUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// LeagueListUseCase, LeagueStatsUseCase and TopPlayerUseCase each take
					// LeagueApi as their only repository, so all three share the
					// LeagueRepositoryImpl singleton.
					LeagueApi leagueRepository = (LeagueApi)scope.get(Reflection.getOrCreateKotlinClass(LeagueApi.class), null, null);
					return new LeagueListUseCase(mainThread, backgroundThread, leagueRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LeagueStatsUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LeagueStatsUseCase>() {
				@Override
				public final LeagueStatsUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					LeagueApi leagueRepository = (LeagueApi)scope.get(Reflection.getOrCreateKotlinClass(LeagueApi.class), null, null);
					return new LeagueStatsUseCase(mainThread, backgroundThread, leagueRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LiveMatchUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LiveMatchUseCase>() {
				@Override
				public final LiveMatchUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// LiveMatchUseCase is the only use case built on LiveApi, which the repository
					// module serves with its LiveMatchRepositoryImpl singleton.
					LiveApi liveRepository = (LiveApi)scope.get(Reflection.getOrCreateKotlinClass(LiveApi.class), null, null);
					return new LiveMatchUseCase(mainThread, backgroundThread, liveRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MatchDetailsUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, MatchDetailsUseCase>() {
				@Override
				public final MatchDetailsUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// Same inputs as HeadToHeadUseCase, with only the class built being different,
					// so replacing the MatchApi definition changes what all five match use cases
					// receive.
					MatchApi matchRepository = (MatchApi)scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), null, null);
					return new MatchDetailsUseCase(mainThread, backgroundThread, matchRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MatchListUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, MatchListUseCase>() {
				@Override
				public final MatchListUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					MatchApi matchRepository = (MatchApi)scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), null, null);
					return new MatchListUseCase(mainThread, backgroundThread, matchRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MatchLiveTickerUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, MatchLiveTickerUseCase>() {
				@Override
				public final MatchLiveTickerUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// MatchLiveTickerUseCase reads the same MatchApi as MatchListUseCase and has
					// no LiveApi dependency.
					MatchApi matchRepository = (MatchApi)scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), null, null);
					return new MatchLiveTickerUseCase(mainThread, backgroundThread, matchRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MatchStatsUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, MatchStatsUseCase>() {
				@Override
				public final MatchStatsUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					MatchApi matchRepository = (MatchApi)scope.get(Reflection.getOrCreateKotlinClass(MatchApi.class), null, null);
					return new MatchStatsUseCase(mainThread, backgroundThread, matchRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NewsDetailsUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, NewsDetailsUseCase>() {
				@Override
				public final NewsDetailsUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// NewsDetailsUseCase is the only consumer of NewsApi here; the repository
					// behind it is NewsRepositoryImpl with NewsMapper.
					NewsApi newsRepository = (NewsApi)scope.get(Reflection.getOrCreateKotlinClass(NewsApi.class), null, null);
					return new NewsDetailsUseCase(mainThread, backgroundThread, newsRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlayerDetailsUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, PlayerDetailsUseCase>() {
				@Override
				public final PlayerDetailsUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// PlayerDetailsUseCase and SquadUseCase below are the two use cases on
					// PlayerApi and share the PlayerRepositoryImpl singleton.
					PlayerApi playerRepository = (PlayerApi)scope.get(Reflection.getOrCreateKotlinClass(PlayerApi.class), null, null);
					return new PlayerDetailsUseCase(mainThread, backgroundThread, playerRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SearchAndFavouritesInteractor.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, SearchAndFavouritesInteractor>() {
				@Override
				public final SearchAndFavouritesInteractor invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					FavouriteApi favouriteRepository = (FavouriteApi)scope.get(Reflection.getOrCreateKotlinClass(FavouriteApi.class), null, null);
					SearchApi searchRepository = (SearchApi)scope.get(Reflection.getOrCreateKotlinClass(SearchApi.class), null, null);
					// SearchAndFavouritesInteractor is the only definition here with two
					// repositories. Its constructor takes favourites before search, and both are
					// resolved above in that order. It shares FavouriteApi with
					// FavouritesInteractor and SearchApi with SearchUseCase.
					return new SearchAndFavouritesInteractor(mainThread, backgroundThread, favouriteRepository, searchRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SearchUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, SearchUseCase>() {
				@Override
				public final SearchUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					SearchApi searchRepository = (SearchApi)scope.get(Reflection.getOrCreateKotlinClass(SearchApi.class), null, null);
					// SearchUseCase takes only SearchApi, the SearchRepositoryImpl singleton.
					return new SearchUseCase(mainThread, backgroundThread, searchRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SquadUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, SquadUseCase>() {
				@Override
				public final SquadUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					PlayerApi playerRepository = (PlayerApi)scope.get(Reflection.getOrCreateKotlinClass(PlayerApi.class), null, null);
					// SquadUseCase reads players through PlayerApi, the same instance
					// PlayerDetailsUseCase receives.
					return new SquadUseCase(mainThread, backgroundThread, playerRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TeamDetailsUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, TeamDetailsUseCase>() {
				@Override
				public final TeamDetailsUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// TeamDetailsUseCase, TeamSeasonUseCase and TeamTransferUseCase take TeamApi
					// as their only repository and share TeamRepositoryImpl, which
					// LeagueDataUseCase also receives.
					TeamApi teamRepository = (TeamApi)scope.get(Reflection.getOrCreateKotlinClass(TeamApi.class), null, null);
					return new TeamDetailsUseCase(mainThread, backgroundThread, teamRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TeamSeasonUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, TeamSeasonUseCase>() {
				@Override
				public final TeamSeasonUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					TeamApi teamRepository = (TeamApi)scope.get(Reflection.getOrCreateKotlinClass(TeamApi.class), null, null);
					return new TeamSeasonUseCase(mainThread, backgroundThread, teamRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TeamTransferUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, TeamTransferUseCase>() {
				@Override
				public final TeamTransferUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					TeamApi teamRepository = (TeamApi)scope.get(Reflection.getOrCreateKotlinClass(TeamApi.class), null, null);
					return new TeamTransferUseCase(mainThread, backgroundThread, teamRepository);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Factory;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TopPlayerUseCase.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, TopPlayerUseCase>() {
				@Override
				public final TopPlayerUseCase invoke(Scope scope, DefinitionParameters params) {
					MainThread mainThread = (MainThread)scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), null, null);
					BackgroundThread backgroundThread = (BackgroundThread)scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), null, null);
					// TopPlayerUseCase takes LeagueApi, not PlayerApi, so it shares the league
					// repository with LeagueListUseCase and LeagueStatsUseCase.
					LeagueApi leagueRepository = (LeagueApi)scope.get(Reflection.getOrCreateKotlinClass(LeagueApi.class), null, null);
					return new TopPlayerUseCase(mainThread, backgroundThread, leagueRepository);
				}
			});
			definition.setKind(kind);
			// This is the last declaration; invoke returns with 21 factory definitions added to
			// the module, one per use case class.
			module.declareDefinition(definition, new Options(false, false));
		}
	}
	
	NavigationModuleDefinition() {
		// super(1) sets the Lambda base's arity to one, matching the single Module argument of
		// Function1.
		super(1);
	}
	
	// Generic entry point of Function1, delegating to the typed overload.
	@Override
	public Object invoke(Object o) {
		// The cast throws ClassCastException for any argument that is not a Module; the typed
		// overload does all the work.
		invoke((Module) o);
		// Unit.INSTANCE is returned because a Kotlin Function1 with a Unit result must still
		// return a value.
		return Unit.INSTANCE;
	}
}
