package app.network;

import app.network.service.AdsService;
import app.network.service.AuthService;
import app.network.service.CountryService;
import app.network.service.FavouritesService;
import app.network.service.LeagueService;
import app.network.service.LiveService;
import app.network.service.MatchService;
import app.network.service.NewsService;
import app.network.service.PlayerService;
import app.network.service.SearchService;
import app.network.service.TeamService;

import h.b0.f_2;
import h.d_2;
import h.i_2;
import h.t;
import h.z.c.a_2;
import h.z.d.j_2;
import h.z.d.m_2;
import h.z.d.p;

import l.s;

public final class ApiClient {

  private final s retrofit;

  /**
   * Rejects a null argument before storing it, so the lazy service factories can dereference it
   * without checks.
   */
  public ApiClient(s retrofit) {
    j_2.b(retrofit, "retrofit");
    this.retrofit = retrofit;
  }

  public static final s getRetrofit(ApiClient client) {
    return client.retrofit;
  }

  /**
   * Each service proxy is created on first access and cached for the life of this client;
   * SYNCHRONIZED means concurrent first calls build it once.
   */
  private final d_2 countryService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<CountryService>() {
    @Override
    public final CountryService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(CountryService.class);
    }
  });

  private final d_2 leagueService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<LeagueService>() {
    @Override
    public final LeagueService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(LeagueService.class);
    }
  });

  private final d_2 matchService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<MatchService>() {
    @Override
    public final MatchService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(MatchService.class);
    }
  });

  private final d_2 newsService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<NewsService>() {
    @Override
    public final NewsService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(NewsService.class);
    }
  });

  private final d_2 teamService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<TeamService>() {
    @Override
    public final TeamService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(TeamService.class);
    }
  });

  private final d_2 liveService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<LiveService>() {
    @Override
    public final LiveService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(LiveService.class);
    }
  });

  private final d_2 playerService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<PlayerService>() {
    @Override
    public final PlayerService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(PlayerService.class);
    }
  });

  private final d_2 searchService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<SearchService>() {
    @Override
    public final SearchService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(SearchService.class);
    }
  });

  private final d_2 favouritesService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<FavouritesService>() {
    @Override
    public final FavouritesService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(FavouritesService.class);
    }
  });

  private final d_2 authService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<AuthService>() {
    @Override
    public final AuthService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(AuthService.class);
    }
  });

  private final d_2 adsService = h.f_2.a(i_2.SYNCHRONIZED, new a_2<AdsService>() {
    @Override
    public final AdsService invoke() {
      return ApiClient.getRetrofit(ApiClient.this).a(AdsService.class);
    }
  });

  // Property references for the lazily created services, indexed by the getters below.
  static final f_2[] serviceProperties;

  static {
    // Slot order is fixed: each getter reads its own index, so inserting or reordering entries
    // here shifts every getter's property lookup; the size must match the eleven services.
    f_2[] properties = new f_2[11];
    m_2 countryProperty = new m_2(p.a(ApiClient.class), "countryService",
        "getCountryService()Lcom/fenredor/sportsmyanmar/data/network/service/CountryService;");
    p.a(countryProperty);
    properties[0] = countryProperty;
    m_2 leagueProperty = new m_2(p.a(ApiClient.class), "leagueService",
        "getLeagueService()Lcom/fenredor/sportsmyanmar/data/network/service/LeagueService;");
    p.a(leagueProperty);
    properties[1] = leagueProperty;
    m_2 matchProperty = new m_2(p.a(ApiClient.class), "matchService",
        "getMatchService()Lcom/fenredor/sportsmyanmar/data/network/service/MatchService;");
    p.a(matchProperty);
    properties[2] = matchProperty;
    m_2 newsProperty = new m_2(p.a(ApiClient.class), "newsService",
        "getNewsService()Lcom/fenredor/sportsmyanmar/data/network/service/NewsService;");
    p.a(newsProperty);
    properties[3] = newsProperty;
    m_2 teamProperty = new m_2(p.a(ApiClient.class), "teamService",
        "getTeamService()Lcom/fenredor/sportsmyanmar/data/network/service/TeamService;");
    p.a(teamProperty);
    properties[4] = teamProperty;
    m_2 liveProperty = new m_2(p.a(ApiClient.class), "liveService",
        "getLiveService()Lcom/fenredor/sportsmyanmar/data/network/service/LiveService;");
    p.a(liveProperty);
    properties[5] = liveProperty;
    m_2 playerProperty = new m_2(p.a(ApiClient.class), "playerService",
        "getPlayerService()Lcom/fenredor/sportsmyanmar/data/network/service/PlayerService;");
    p.a(playerProperty);
    properties[6] = playerProperty;
    m_2 searchProperty = new m_2(p.a(ApiClient.class), "searchService",
        "getSearchService()Lcom/fenredor/sportsmyanmar/data/network/service/SearchService;");
    p.a(searchProperty);
    properties[7] = searchProperty;
    m_2 favouritesProperty = new m_2(p.a(ApiClient.class), "favouritesService",
        "getFavouritesService()Lcom/fenredor/sportsmyanmar/data/network/service/FavouritesService;");
    p.a(favouritesProperty);
    properties[8] = favouritesProperty;
    m_2 authProperty = new m_2(p.a(ApiClient.class), "authService",
        "getAuthService()Lcom/fenredor/sportsmyanmar/data/network/service/AuthService;");
    p.a(authProperty);
    properties[9] = authProperty;
    m_2 adsProperty = new m_2(p.a(ApiClient.class), "adsService",
        "getAdsService()Lcom/fenredor/sportsmyanmar/data/network/service/AdsService;");
    p.a(adsProperty);
    properties[10] = adsProperty;
    serviceProperties = properties;
  }


  /**
   * The property entry read here is not used for the lookup; the value comes only from the lazy
   * holder.
   */
  public final CountryService getCountryService() {
    d_2 lazy = this.countryService;
    f_2 property = serviceProperties[0];
    return (CountryService) lazy.getValue();
  }

  public final LeagueService getLeagueService() {
    d_2 lazy = this.leagueService;
    f_2 property = serviceProperties[1];
    return (LeagueService) lazy.getValue();
  }

  public final MatchService getMatchService() {
    d_2 lazy = this.matchService;
    f_2 property = serviceProperties[2];
    return (MatchService) lazy.getValue();
  }

  public final NewsService getNewsService() {
    d_2 lazy = this.newsService;
    f_2 property = serviceProperties[3];
    return (NewsService) lazy.getValue();
  }

  public final TeamService getTeamService() {
    d_2 lazy = this.teamService;
    f_2 property = serviceProperties[4];
    return (TeamService) lazy.getValue();
  }

  public final LiveService getLiveService() {
    d_2 lazy = this.liveService;
    f_2 property = serviceProperties[5];
    return (LiveService) lazy.getValue();
  }

  public final PlayerService getPlayerService() {
    d_2 lazy = this.playerService;
    f_2 property = serviceProperties[6];
    return (PlayerService) lazy.getValue();
  }

  public final SearchService getSearchService() {
    d_2 lazy = this.searchService;
    f_2 property = serviceProperties[7];
    return (SearchService) lazy.getValue();
  }

  public final FavouritesService getFavouritesService() {
    d_2 lazy = this.favouritesService;
    f_2 property = serviceProperties[8];
    return (FavouritesService) lazy.getValue();
  }

  public final AuthService getAuthService() {
    d_2 lazy = this.authService;
    f_2 property = serviceProperties[9];
    return (AuthService) lazy.getValue();
  }

  public final AdsService getAdsService() {
    d_2 lazy = this.adsService;
    f_2 property = serviceProperties[10];
    return (AdsService) lazy.getValue();
  }

  /**
   * Null until the companion getter runs once; setInstance can replace it, and clients already
   * handed out keep their old reference.
   */
  private static ApiClient instance;

  public static final ApiClient getInstance() {
    return instance;
  }

  public static final void setInstance(ApiClient apiClient) {
    instance = apiClient;
  }

  public static final class Companion {
    private Companion() {
    }

    // Lazily creates the shared client with double-checked locking.
    public final ApiClient getInstance() {
      // The unlocked check avoids taking the monitor after the instance exists; the second check
      // inside the lock stops two threads that both saw null from creating two clients.
      if (ApiClient.getInstance() == null) {
        synchronized (ApiClient.class) {
          if (ApiClient.getInstance() == null) {
            // The client is bound to the shared holder instance, so every service obtained from
            // any caller shares the same interceptor and converters.
            ApiClient.setInstance(
                new ApiClient(RetrofitHolder.provider.getRetrofit()));
          }
          t unit = t.a;
        }
      }
      // Re-reads the field after the lock, so a caller that skipped the lock still returns the
      // instance another thread set.
      ApiClient apiClient = ApiClient.getInstance();
      // Unreachable after a successful set above; reaching it means the field was cleared in
      // between, and the call throws instead of returning null.
      if (apiClient == null) {
        j_2.a();
        throw null;
      }
      return apiClient;
    }
  }

  public static final Companion provider = new Companion();
}
