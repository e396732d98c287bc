/*
 * Hands out typed Retrofit service proxies, all built from one Retrofit instance held by a shared
 * client. Each of the eleven Lazy fields calls retrofit.create for its interface only the first
 * time its getter runs, and then reuses that proxy for the life of the client. Callers reach the
 * shared client through provider.getInstance(), which builds it once from RetrofitHolder's
 * Retrofit and keeps it in a static field. The static serviceProperties array holds one property
 * reference per lazy field, at the fixed index that its getter reads.
 */
package app.network;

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

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

public final class ApiClient {

  /**
   * Every lazy service below is created from this instance; it is set once in the constructor and
   * never reassigned.
   */
  private final Retrofit retrofit;

  public ApiClient(Retrofit retrofit) {
    // A null Retrofit is rejected here with an exception naming "retrofit", so the lazy
    // initializers below never call create on null.
    Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
    this.retrofit = retrofit;
  }

  /**
   * The anonymous initializers call this static accessor to read the private field of their
   * enclosing ApiClient.
   */
  public static final Retrofit getRetrofit(ApiClient client) {
    return client.retrofit;
  }

  /**
   * SYNCHRONIZED mode means concurrent first calls run create only once and all callers get the
   * same proxy. If create throws, Kotlin's Lazy caches nothing and retries on the next access. The
   * fields that follow use the same pattern.
   */
  private final Lazy countryService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<CountryService>() {
    @Override
    public final CountryService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(CountryService.class);
    }
  });

  private final Lazy leagueService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<LeagueService>() {
    @Override
    public final LeagueService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(LeagueService.class);
    }
  });

  private final Lazy matchService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<MatchService>() {
    @Override
    public final MatchService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(MatchService.class);
    }
  });

  private final Lazy newsService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<NewsService>() {
    @Override
    public final NewsService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(NewsService.class);
    }
  });

  private final Lazy teamService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<TeamService>() {
    @Override
    public final TeamService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(TeamService.class);
    }
  });

  private final Lazy liveService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<LiveService>() {
    @Override
    public final LiveService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(LiveService.class);
    }
  });

  private final Lazy playerService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<PlayerService>() {
    @Override
    public final PlayerService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(PlayerService.class);
    }
  });

  private final Lazy searchService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<SearchService>() {
    @Override
    public final SearchService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(SearchService.class);
    }
  });

  /**
   * Despite the field name, this lazy creates a ServiceMarker proxy, and getFavouritesService
   * returns it as that type.
   */
  private final Lazy favouritesService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<ServiceMarker>() {
    @Override
    public final ServiceMarker invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(ServiceMarker.class);
    }
  });

  /**
   * This lazy creates an AppUpdateService proxy, which getAuthService returns.
   */
  private final Lazy authService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AppUpdateService>() {
    @Override
    public final AppUpdateService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(AppUpdateService.class);
    }
  });

  /**
   * This lazy creates an AdCountService proxy, which getAdsService returns.
   */
  private final Lazy adsService = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<AdCountService>() {
    @Override
    public final AdCountService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).create(AdCountService.class);
    }
  });

  // Property references for the lazily created services, indexed by the getters below.
  static final KProperty[] serviceProperties;

  static {
    // There are eleven slots, one per lazy field, in declaration order. Index 0 is country and
    // index 10 is ads, and each getter reads exactly one slot, so a new service needs a larger
    // array and the next free index.
    KProperty[] properties = new KProperty[11];
    PropertyReference1Impl countryProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "countryService",
        "getCountryService()Lcom/fenredor/sportsmyanmar/data/network/service/CountryService;");
    Reflection.property1(countryProperty);
    properties[0] = countryProperty;
    PropertyReference1Impl leagueProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "leagueService",
        "getLeagueService()Lcom/fenredor/sportsmyanmar/data/network/service/LeagueService;");
    Reflection.property1(leagueProperty);
    properties[1] = leagueProperty;
    PropertyReference1Impl matchProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "matchService",
        "getMatchService()Lcom/fenredor/sportsmyanmar/data/network/service/MatchService;");
    Reflection.property1(matchProperty);
    properties[2] = matchProperty;
    PropertyReference1Impl newsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "newsService",
        "getNewsService()Lcom/fenredor/sportsmyanmar/data/network/service/NewsService;");
    Reflection.property1(newsProperty);
    properties[3] = newsProperty;
    PropertyReference1Impl teamProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "teamService",
        "getTeamService()Lcom/fenredor/sportsmyanmar/data/network/service/TeamService;");
    Reflection.property1(teamProperty);
    properties[4] = teamProperty;
    PropertyReference1Impl liveProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "liveService",
        "getLiveService()Lcom/fenredor/sportsmyanmar/data/network/service/LiveService;");
    Reflection.property1(liveProperty);
    properties[5] = liveProperty;
    PropertyReference1Impl playerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "playerService",
        "getPlayerService()Lcom/fenredor/sportsmyanmar/data/network/service/PlayerService;");
    Reflection.property1(playerProperty);
    properties[6] = playerProperty;
    PropertyReference1Impl searchProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "searchService",
        "getSearchService()Lcom/fenredor/sportsmyanmar/data/network/service/SearchService;");
    Reflection.property1(searchProperty);
    properties[7] = searchProperty;
    PropertyReference1Impl favouritesProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "favouritesService",
        "getFavouritesService()Lcom/fenredor/sportsmyanmar/data/network/service/FavouritesService;");
    Reflection.property1(favouritesProperty);
    properties[8] = favouritesProperty;
    PropertyReference1Impl authProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "authService",
        "getAuthService()Lcom/fenredor/sportsmyanmar/data/network/service/AuthService;");
    Reflection.property1(authProperty);
    properties[9] = authProperty;
    PropertyReference1Impl adsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class), "adsService",
        "getAdsService()Lcom/fenredor/sportsmyanmar/data/network/service/AdsService;");
    Reflection.property1(adsProperty);
    properties[10] = adsProperty;
    // The static field is assigned only after all eleven slots are filled.
    serviceProperties = properties;
  }


  /**
   * The result comes only from lazy.getValue(), so the first call builds the proxy and later calls
   * return the cached one. The same holds for every getter below, each with its own slot index.
   */
  public final CountryService getCountryService() {
    Lazy lazy = this.countryService;
    KProperty property = serviceProperties[0];
    return (CountryService) lazy.getValue();
  }

  public final LeagueService getLeagueService() {
    Lazy lazy = this.leagueService;
    KProperty property = serviceProperties[1];
    return (LeagueService) lazy.getValue();
  }

  public final MatchService getMatchService() {
    Lazy lazy = this.matchService;
    KProperty property = serviceProperties[2];
    return (MatchService) lazy.getValue();
  }

  public final NewsService getNewsService() {
    Lazy lazy = this.newsService;
    KProperty property = serviceProperties[3];
    return (NewsService) lazy.getValue();
  }

  public final TeamService getTeamService() {
    Lazy lazy = this.teamService;
    KProperty property = serviceProperties[4];
    return (TeamService) lazy.getValue();
  }

  public final LiveService getLiveService() {
    Lazy lazy = this.liveService;
    KProperty property = serviceProperties[5];
    return (LiveService) lazy.getValue();
  }

  public final PlayerService getPlayerService() {
    Lazy lazy = this.playerService;
    KProperty property = serviceProperties[6];
    return (PlayerService) lazy.getValue();
  }

  public final SearchService getSearchService() {
    Lazy lazy = this.searchService;
    KProperty property = serviceProperties[7];
    return (SearchService) lazy.getValue();
  }

  /**
   * Reads slot 8 and returns the ServiceMarker proxy held in favouritesService.
   */
  public final ServiceMarker getFavouritesService() {
    Lazy lazy = this.favouritesService;
    KProperty property = serviceProperties[8];
    return (ServiceMarker) lazy.getValue();
  }

  /**
   * Reads slot 9 and returns the AppUpdateService proxy held in authService.
   */
  public final AppUpdateService getAuthService() {
    Lazy lazy = this.authService;
    KProperty property = serviceProperties[9];
    return (AppUpdateService) lazy.getValue();
  }

  public final AdCountService getAdsService() {
    Lazy lazy = this.adsService;
    KProperty property = serviceProperties[10];
    return (AdCountService) lazy.getValue();
  }

  /**
   * The shared client stays null until Companion.getInstance builds it or setInstance assigns it.
   */
  private static ApiClient instance;

  public static final ApiClient getInstance() {
    return instance;
  }

  /**
   * This replaces the shared client without taking the lock. Once the field is non-null,
   * Companion.getInstance returns whatever is stored here.
   */
  public static final void setInstance(ApiClient apiClient) {
    instance = apiClient;
  }

  public static final class Companion {
    private Companion() {
    }

    // Lazily creates the shared client with double-checked locking.
    public final ApiClient getInstance() {
      // On the first call the field is null, so the thread locks ApiClient.class and checks again,
      // because another thread may have built the client while this one waited. Only then does it
      // build the client. Later calls see a non-null field and skip the lock.
      if (ApiClient.getInstance() == null) {
        synchronized (ApiClient.class) {
          if (ApiClient.getInstance() == null) {
            // Building the client here also triggers the first build of RetrofitHolder's Retrofit,
            // so that instance always exists before this client does.
            ApiClient.setInstance(
                new ApiClient(RetrofitHolder.provider.getRetrofit()));
          }
          Unit unit = Unit.INSTANCE;
        }
      }
      // The static field is read again after the lock. If it is still null, throwNpe raises a
      // NullPointerException, so the throw null line is never reached.
      ApiClient apiClient = ApiClient.getInstance();
      if (apiClient == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      return apiClient;
    }
  }

  /**
   * Callers get the shared client through ApiClient.provider.getInstance().
   */
  public static final Companion provider = new Companion();
}
