/*
 * Loads a league's top players for a team, season and type as paged streams of PlayersState.
 * execute requests the first page through LeagueApi.getPlayers with the four intent fields and
 * emits Loaded. executeByUrl requests a page by URL through getLeaguePlayers and emits
 * AppendedPage; both states hold the player list and the next page URL. Both run the request on
 * the background scheduler, start with Idle, convert failures with errorState and deliver on the
 * main scheduler. Static accessors let the anonymous callbacks call private members.
 */
package app.interactor;

import app.api.LeagueApi;
import app.data.state.PlayersState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.team.PlayerListResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TopPlayerUseCase extends BaseInteractor {

  private final LeagueApi leagueRepository;

  public TopPlayerUseCase(MainThread mainThread, BackgroundThread backgroundThread, LeagueApi leagueRepository) {
    super(mainThread, backgroundThread);

    Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
    Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
    Intrinsics.checkParameterIsNotNull(leagueRepository, "leagueRepository");
    this.leagueRepository = leagueRepository;
  }

  // Accessors used by the anonymous classes below
  public static final LeagueApi getLeagueRepository(TopPlayerUseCase useCase) {
    return useCase.leagueRepository;
  }

  public static final Observable<PlayersState> playerPageObservableFor(TopPlayerUseCase useCase, PlayerListResult result) {
    return useCase.playerPageObservable(result);
  }

  public static final PlayersState errorStateFor(TopPlayerUseCase useCase, Throwable error) {
    return useCase.errorState(error);
  }

  /**
   * The first page is wrapped in a single Loaded state with the player list and the next page URL
   * taken from the result.
   */
  private final Observable<PlayersState> playerPageObservable(PlayerListResult result) {
    Observable<PlayersState> observable = Observable.just((PlayersState) new PlayersState.Loaded(result.getPlayerList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026l\n            )\n        )");
    return observable;
  }

  public static final Observable<PlayersState> playerObservableFor(TopPlayerUseCase useCase, PlayerListResult result) {
    return useCase.playerObservable(result);
  }

  /**
   * Each subscription emits Idle, then one Loaded or one error state, then completes; the four
   * intent values are read only when subscribed, because the call sits inside defer.
   */
  public final Observable<PlayersState> execute(final GetTopPlayerByCategoryIntent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    Observable<PlayersState> observable = Observable.defer(new Callable<Observable<PlayersState>>() {
      public final Observable<PlayersState> call() {
        // Arguments go to getPlayers in the order league, team, season, type; since all four are
        // Strings, swapping them would still compile but query with the wrong values.
        return TopPlayerUseCase.getLeagueRepository(TopPlayerUseCase.this).getPlayers(intent.getLeagueId(), intent.getTeamId(), intent.getSeasonId(), intent.getType()).flatMap(new Function<PlayerListResult, Observable<PlayersState>>() {
          @Override
          public final Observable<PlayersState> apply(PlayerListResult it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return TopPlayerUseCase.playerPageObservableFor(TopPlayerUseCase.this, it);
          }
        });
      }
    });
    // subscribeOn puts the deferred request on the background scheduler, onErrorReturn after it
    // ends the stream with one state on failure instead of an error, and startWith before
    // observeOn makes Idle arrive on the main scheduler as well.
    observable = observable.subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, PlayersState>() {
      @Override
      public final PlayersState apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TopPlayerUseCase.errorStateFor(TopPlayerUseCase.this, it);
      }
    }).startWith((PlayersState) PlayersState.Idle.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
    return observable;
  }

  /**
   * Same pipeline as execute, but the page is fetched by URL through getLeaguePlayers and emitted
   * as AppendedPage so a consumer can tell an added page from the first one.
   */
  public final Observable<PlayersState> executeByUrl(final String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Observable<PlayersState> observable = Observable.defer(new Callable<Observable<PlayersState>>() {
      public final Observable<PlayersState> call() {
        return TopPlayerUseCase.getLeagueRepository(TopPlayerUseCase.this).getLeaguePlayers(url).flatMap(new Function<PlayerListResult, Observable<PlayersState>>() {
          @Override
          public final Observable<PlayersState> apply(PlayerListResult it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return TopPlayerUseCase.playerObservableFor(TopPlayerUseCase.this, it);
          }
        });
      }
    });
    observable = observable.subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, PlayersState>() {
      @Override
      public final PlayersState apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TopPlayerUseCase.errorStateFor(TopPlayerUseCase.this, it);
      }
    }).startWith((PlayersState) PlayersState.Idle.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
    return observable;
  }

  /**
   * One AppendedPage carrying the list and the next page URL, which a further executeByUrl call
   * can take.
   */
  private final Observable<PlayersState> playerObservable(PlayerListResult result) {
    Observable<PlayersState> observable = Observable.just((PlayersState) new PlayersState.AppendedPage(result.getPlayerList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026l\n            )\n        )");
    return observable;
  }

  /**
   * An IOException gives the Loading state rather than Error; other throwables are wrapped in
   * Error.
   */
  private final PlayersState errorState(Throwable error) {
    return (error instanceof IOException) ? PlayersState.Loading.INSTANCE : new PlayersState.Error(error);
  }

  /**
   * Holds the four String parameters of a top player query; the constructor requires all four
   * non-null, and all take part in equality, hashing and toString.
   */
  public static final class GetTopPlayerByCategoryIntent {

    private final String leagueId;

    private final String teamId;

    private final String seasonId;

    private final String type;

    public final String getLeagueId() {
      return this.leagueId;
    }

    public final String getSeasonId() {
      return this.seasonId;
    }

    public final String getTeamId() {
      return this.teamId;
    }

    public final String getType() {
      return this.type;
    }

    public GetTopPlayerByCategoryIntent(String leagueId, String teamId, String seasonId, String type) {
      Intrinsics.checkParameterIsNotNull(leagueId, "leagueId");
      Intrinsics.checkParameterIsNotNull(teamId, "teamId");
      Intrinsics.checkParameterIsNotNull(seasonId, "seasonId");
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.leagueId = leagueId;
      this.teamId = teamId;
      this.seasonId = seasonId;
      this.type = type;
    }

    /**
     * Equal when it is the same instance or when all four fields match by Intrinsics.areEqual,
     * which compares with equals and tolerates nulls.
     */
    public boolean equals(Object other) {
      if (this != other) {
        return other instanceof GetTopPlayerByCategoryIntent && Intrinsics.areEqual(this.leagueId, ((GetTopPlayerByCategoryIntent) other).leagueId) && Intrinsics.areEqual(this.teamId, ((GetTopPlayerByCategoryIntent) other).teamId) && Intrinsics.areEqual(this.seasonId, ((GetTopPlayerByCategoryIntent) other).seasonId) && Intrinsics.areEqual(this.type, ((GetTopPlayerByCategoryIntent) other).type);
      } else {
        return true;
      }
    }

    /**
     * Folds the four hashes as ((h(leagueId)*31+h(teamId))*31+h(seasonId))*31+h(type); for
     * "a","b","c","d" (97 to 100) that gives 3105, then 96354, then 2987074.
     */
    public int hashCode() {
      String str = this.leagueId;
      int result = (str != null ? str.hashCode() : 0) * 31;
      String str2 = this.teamId;
      int partial = (result + (str2 != null ? str2.hashCode() : 0)) * 31;
      String str3 = this.seasonId;
      result = (partial + (str3 != null ? str3.hashCode() : 0)) * 31;
      str2 = this.type;
      return result + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
      return "GetTopPlayerByCategoryIntent(leagueId=" + this.leagueId + ", teamId=" + this.teamId + ", seasonId=" + this.seasonId + ", type=" + this.type + ")";
    }
  }
}
