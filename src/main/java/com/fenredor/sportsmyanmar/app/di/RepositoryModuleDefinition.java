/*
 * Tells Koin how to build the Retrofit service interfaces and the repositories behind the app.api
 * interfaces. RepositoryModule applies invoke once to a new Module, and every definition here gets
 * the Single kind, so each object is built on its first lookup and then reused for the life of the
 * container. A use case asks for an app.api interface, the repository lambda then resolves its
 * service, AppPreferences and a mapper, and the service lambda reads a proxy from ApiClient.
 * AppPreferences and the mappers are resolved by type but declared in neither this module nor the
 * navigation one, so another loaded module must provide them.
 */
package com.fenredor.sportsmyanmar.app.di;

import app.api.AdsApi;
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
import app.data.repository.AdsRepositoryImpl;
import app.data.repository.AuthRepositoryImpl;
import app.data.repository.CountryRepositoryImpl;
import app.data.repository.FavouritesRepositoryImpl;
import app.data.repository.LeagueRepositoryImpl;
import app.data.repository.LiveMatchRepositoryImpl;
import app.data.repository.MatchRepositoryImpl;
import app.data.repository.NewsRepositoryImpl;
import app.data.repository.PlayerRepositoryImpl;
import app.data.repository.SearchRepositoryImpl;
import app.data.repository.TeamRepositoryImpl;
import app.mapper.AppDataMapper;
import app.mapper.CountryMapper;
import app.mapper.NewsMapper;
import app.mapper.PlaceholderMapper;
import app.mapper.SearchMapper;
import app.mapper.SportsDtoMapper;
import app.network.ApiClient;
import app.network.service.AdCountService;
import app.network.service.AppUpdateService;
import app.network.service.CountryService;
import app.network.service.LeagueService;
import app.network.service.LiveService;
import app.network.service.MatchService;
import app.network.service.NewsService;
import app.network.service.PlayerService;
import app.network.service.SearchService;
import app.network.service.ServiceMarker;
import app.network.service.TeamService;
import app.preferences.AppPreferences;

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
 * Declares the Retrofit services and the repositories of the Koin module.
 */
final class RepositoryModuleDefinition extends Lambda implements Function1
{
	/**
	 * The one instance RepositoryModule passes to ModuleKt.module; the class keeps no state.
	 */
	public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition();
	
	/**
	 * Registers the services and the repositories as singletons; each is created once per Koin
	 * container on first lookup.
	 */
	public final void invoke(Module module) {
		{
			// Each Retrofit service comes from the one shared ApiClient, whose Retrofit instance
			// RetrofitHolder builds on first use; Single keeps the proxy for the container's lifetime.
			Kind kind = Kind.Single;
			
			// Keyed by CountryService with no qualifier or named scope. CountryRepositoryImpl's
			// lambda below asks for exactly this class, so the key must match the type it
			// requests.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CountryService.class));
			// This lambda reads neither scope nor params: the service has no Koin dependencies and
			// comes straight from the ApiClient holder.
			definition.setDefinition(new Function2<Scope, DefinitionParameters, CountryService>() {
				@Override
				public final CountryService invoke(Scope scope, DefinitionParameters params) {
					// Because the kind is Single, this call runs at most once per container; later
					// lookups of CountryService return the stored proxy without calling ApiClient
					// again.
					return ApiClient.provider.getInstance().getCountryService();
				}
			});
			definition.setKind(kind);
			// Options(false, false): the service is not built at container start, so ApiClient is
			// not touched until a repository first needs it, and it is not overriding, so a second
			// CountryService definition is rejected.
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LeagueService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LeagueService>() {
				@Override
				public final LeagueService invoke(Scope scope, DefinitionParameters params) {
					// The league, match, news, team, live, player and search services follow the
					// same recipe, each from its own ApiClient getter.
					return ApiClient.provider.getInstance().getLeagueService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MatchService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, MatchService>() {
				@Override
				public final MatchService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getMatchService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NewsService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, NewsService>() {
				@Override
				public final NewsService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getNewsService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TeamService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, TeamService>() {
				@Override
				public final TeamService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getTeamService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LiveService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LiveService>() {
				@Override
				public final LiveService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getLiveService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlayerService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, PlayerService>() {
				@Override
				public final PlayerService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getPlayerService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SearchService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, SearchService>() {
				@Override
				public final SearchService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getSearchService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			// Registered under ServiceMarker, the type FavouritesRepositoryImpl's lambda asks for,
			// though the object comes from getFavouritesService; the two class keys must stay the
			// same for that lookup to succeed.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ServiceMarker.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, ServiceMarker>() {
				@Override
				public final ServiceMarker invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getFavouritesService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			// AppUpdateService is filled from getAuthService and is the key AuthRepositoryImpl's
			// lambda resolves below.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppUpdateService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AppUpdateService>() {
				@Override
				public final AppUpdateService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getAuthService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			// AdCountService is filled from getAdsService and is used only by AdsRepositoryImpl.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AdCountService.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AdCountService>() {
				@Override
				public final AdCountService invoke(Scope scope, DefinitionParameters params) {
					return ApiClient.provider.getInstance().getAdsService();
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			// Each repository is registered under its app.api interface, the type the use cases and
			// screens ask for; the lambda builds the implementation from the service above.
			Kind kind = Kind.Single;
			
			// Registering under AdsApi rather than AdsRepositoryImpl means a lookup of the
			// implementation class finds nothing; callers must ask for the interface.
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AdsApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AdsApi>() {
				@Override
				public final AdsApi invoke(Scope scope, DefinitionParameters params) {
					// The first AdsApi lookup also builds the AdCountService singleton, if nothing
					// asked for it earlier.
					AdCountService adsService = (AdCountService)scope.get(Reflection.getOrCreateKotlinClass(AdCountService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					// AdsRepositoryImpl is the only repository here built without a mapper: it
					// gets only the ads service and AppPreferences.
					return new AdsRepositoryImpl(adsService, appPreferences);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AppVersionApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, AppVersionApi>() {
				@Override
				public final AppVersionApi invoke(Scope scope, DefinitionParameters params) {
					AppUpdateService authService = (AppUpdateService)scope.get(Reflection.getOrCreateKotlinClass(AppUpdateService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					AppDataMapper authMapper = (AppDataMapper)scope.get(Reflection.getOrCreateKotlinClass(AppDataMapper.class), null, null);
					// AppVersionApi is served by AuthRepositoryImpl, built from the
					// AppUpdateService singleton, AppPreferences and AppDataMapper; both
					// AppVersionUseCase and AppVersionUseCase2 receive this one instance.
					return new AuthRepositoryImpl(authService, appPreferences, authMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(CountryApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, CountryApi>() {
				@Override
				public final CountryApi invoke(Scope scope, DefinitionParameters params) {
					CountryService countryService = (CountryService)scope.get(Reflection.getOrCreateKotlinClass(CountryService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					CountryMapper countryMapper = (CountryMapper)scope.get(Reflection.getOrCreateKotlinClass(CountryMapper.class), null, null);
					// CountryMapper is used by no other repository here, and among the navigation
					// module's use cases only LeagueDataUseCase asks for CountryApi.
					return new CountryRepositoryImpl(countryService, appPreferences, countryMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FavouriteApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, FavouriteApi>() {
				@Override
				public final FavouriteApi invoke(Scope scope, DefinitionParameters params) {
					ServiceMarker favouritesService = (ServiceMarker)scope.get(Reflection.getOrCreateKotlinClass(ServiceMarker.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					PlaceholderMapper favouritesMapper = (PlaceholderMapper)scope.get(Reflection.getOrCreateKotlinClass(PlaceholderMapper.class), null, null);
					// FavouritesRepositoryImpl gets the ServiceMarker proxy and PlaceholderMapper;
					// FavouritesInteractor and SearchAndFavouritesInteractor share it.
					return new FavouritesRepositoryImpl(favouritesService, appPreferences, favouritesMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LeagueApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LeagueApi>() {
				@Override
				public final LeagueApi invoke(Scope scope, DefinitionParameters params) {
					LeagueService leagueService = (LeagueService)scope.get(Reflection.getOrCreateKotlinClass(LeagueService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					// SportsDtoMapper is resolved by the league, live, match, player and team
					// repositories; the definition that provides it decides whether these five
					// share one mapper or get one each.
					SportsDtoMapper footballMapper = (SportsDtoMapper)scope.get(Reflection.getOrCreateKotlinClass(SportsDtoMapper.class), null, null);
					return new LeagueRepositoryImpl(leagueService, appPreferences, footballMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			// The live repository maps with SportsDtoMapper for both of its mapper arguments.
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LiveApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, LiveApi>() {
				@Override
				public final LiveApi invoke(Scope scope, DefinitionParameters params) {
					LiveService liveService = (LiveService)scope.get(Reflection.getOrCreateKotlinClass(LiveService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					SportsDtoMapper footballMapper = (SportsDtoMapper)scope.get(Reflection.getOrCreateKotlinClass(SportsDtoMapper.class), null, null);
					// footballMapper is resolved once, so both mapper parameters receive the
					// identical object; giving them different mappers would need a second lookup,
					// by another type or a qualifier.
					return new LiveMatchRepositoryImpl(liveService, appPreferences, footballMapper, footballMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MatchApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, MatchApi>() {
				@Override
				public final MatchApi invoke(Scope scope, DefinitionParameters params) {
					MatchService matchService = (MatchService)scope.get(Reflection.getOrCreateKotlinClass(MatchService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					SportsDtoMapper footballMapper = (SportsDtoMapper)scope.get(Reflection.getOrCreateKotlinClass(SportsDtoMapper.class), null, null);
					// MatchApi is the most shared repository here: the five match use cases and
					// LeagueDataUseCase all receive this MatchRepositoryImpl.
					return new MatchRepositoryImpl(matchService, appPreferences, footballMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(NewsApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, NewsApi>() {
				@Override
				public final NewsApi invoke(Scope scope, DefinitionParameters params) {
					NewsService newsService = (NewsService)scope.get(Reflection.getOrCreateKotlinClass(NewsService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					NewsMapper newsMapper = (NewsMapper)scope.get(Reflection.getOrCreateKotlinClass(NewsMapper.class), null, null);
					// NewsRepositoryImpl pairs the news service with NewsMapper; only
					// NewsDetailsUseCase asks for NewsApi.
					return new NewsRepositoryImpl(newsService, appPreferences, newsMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PlayerApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, PlayerApi>() {
				@Override
				public final PlayerApi invoke(Scope scope, DefinitionParameters params) {
					PlayerService playerService = (PlayerService)scope.get(Reflection.getOrCreateKotlinClass(PlayerService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					SportsDtoMapper footballMapper = (SportsDtoMapper)scope.get(Reflection.getOrCreateKotlinClass(SportsDtoMapper.class), null, null);
					// PlayerRepositoryImpl serves PlayerDetailsUseCase and SquadUseCase.
					return new PlayerRepositoryImpl(playerService, appPreferences, footballMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SearchApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, SearchApi>() {
				@Override
				public final SearchApi invoke(Scope scope, DefinitionParameters params) {
					SearchService searchService = (SearchService)scope.get(Reflection.getOrCreateKotlinClass(SearchService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					SearchMapper searchMapper = (SearchMapper)scope.get(Reflection.getOrCreateKotlinClass(SearchMapper.class), null, null);
					// SearchRepositoryImpl serves SearchUseCase and SearchAndFavouritesInteractor.
					return new SearchRepositoryImpl(searchService, appPreferences, searchMapper);
				}
			});
			definition.setKind(kind);
			module.declareDefinition(definition, new Options(false, false));
		}
		{
			Kind kind = Kind.Single;
			
			BeanDefinition definition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(TeamApi.class));
			definition.setDefinition(new Function2<Scope, DefinitionParameters, TeamApi>() {
				@Override
				public final TeamApi invoke(Scope scope, DefinitionParameters params) {
					TeamService teamService = (TeamService)scope.get(Reflection.getOrCreateKotlinClass(TeamService.class), null, null);
					AppPreferences appPreferences = (AppPreferences)scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
					SportsDtoMapper footballMapper = (SportsDtoMapper)scope.get(Reflection.getOrCreateKotlinClass(SportsDtoMapper.class), null, null);
					// TeamRepositoryImpl serves the three team use cases and LeagueDataUseCase.
					return new TeamRepositoryImpl(teamService, appPreferences, footballMapper);
				}
			});
			definition.setKind(kind);
			// This is the last declaration: invoke leaves the module with 22 singletons, eleven
			// services and eleven repositories.
			module.declareDefinition(definition, new Options(false, false));
		}
	}
	
	RepositoryModuleDefinition() {
		// super(1) gives the Lambda base an arity of one, matching Function1's single Module
		// argument.
		super(1);
	}
	
	// Generic entry point of Function1, delegating to the typed overload.
	@Override
	public Object invoke(Object o) {
		// The cast throws ClassCastException for anything but a Module.
		invoke((Module) o);
		// Unit.INSTANCE is the value a Kotlin Function1 with a Unit result must return.
		return Unit.INSTANCE;
	}
}
