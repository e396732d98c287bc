/*
 * Loads a team's squad for one season as a stream of SquadState values. execute builds a deferred
 * call to PlayerApi.getSquad and turns the SquadResult into a Loaded state. It runs the call on
 * the background scheduler and delivers states on the main scheduler. The stream starts with Idle,
 * and errorState turns any failure into a state instead of letting it reach the subscriber as an
 * error. The static accessors let the anonymous callbacks reach the private repository and
 * helpers.
 */
package app.interactor;

import app.api.PlayerApi;
import app.data.state.SquadState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.SquadResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class SquadUseCase extends BaseInteractor {

  private final PlayerApi playerRepository;

  public SquadUseCase(MainThread mainThread, BackgroundThread backgroundThread, PlayerApi playerRepository) {
    super(mainThread, backgroundThread);

    Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
    Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
    Intrinsics.checkParameterIsNotNull(playerRepository, "playerRepository");
    this.playerRepository = playerRepository;
  }

  // Accessors used by the anonymous classes below
  public static final PlayerApi getPlayerRepository(SquadUseCase useCase) {
    return useCase.playerRepository;
  }

  public static final SquadState errorStateFor(SquadUseCase useCase, Throwable error) {
    return useCase.errorState(error);
  }

  public static final Observable<SquadState> squadStateFor(SquadUseCase useCase, SquadResult result) {
    return useCase.squadState(result);
  }

  /**
   * Each subscription emits Idle first, then either one Loaded state or one error state, and then
   * completes; the request is built from the intent's team and season IDs only when subscribed.
   */
  public final Observable<SquadState> execute(GetSquadIntent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    Observable<SquadState> observable = Observable.defer(new Callable<Observable<SquadState>>() {
      public final Observable<SquadState> call() {
        return SquadUseCase.getPlayerRepository(SquadUseCase.this).getSquad(new TeamRequest(intent.getTeamId(), intent.getSeasonId())).flatMap(new Function<SquadResult, Observable<SquadState>>() {
          @Override
          public final Observable<SquadState> apply(SquadResult it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return SquadUseCase.squadStateFor(SquadUseCase.this, it);
          }
        });
      }
    });
    // subscribeOn moves the deferred repository call to the background scheduler; onErrorReturn
    // comes after it so a failure from getSquad or the mapping ends the stream with a state, and
    // startWith comes before observeOn so Idle too arrives on the main scheduler.
    observable = observable.subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, SquadState>() {
      @Override
      public final SquadState apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return SquadUseCase.errorStateFor(SquadUseCase.this, it);
      }
    }).startWith((SquadState) SquadState.Idle.INSTANCE).observeOn(getMainThread().getScheduler());

    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");

    return observable;
  }

  /**
   * Only the squad list of the result is wrapped, in a single Loaded state emitted once.
   */
  private final Observable<SquadState> squadState(SquadResult result) {
    Observable<SquadState> observable = Observable.just((SquadState) new SquadState.Loaded(result.getSquadList()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026t\n            )\n        )");
    return observable;
  }

  /**
   * An IOException becomes the Loading state, not Error; every other throwable is kept inside an
   * Error state.
   */
  private final SquadState errorState(Throwable error) {
    return (error instanceof IOException) ? SquadState.Loading.INSTANCE : new SquadState.Error(error);
  }

  /**
   * Holds the two IDs a squad request needs; equality and hashing use both fields.
   */
  public static final class GetSquadIntent {

    private final String teamId;

    private final String seasonId;

    public final String getSeasonId() {
      return this.seasonId;
    }

    public final String getTeamId() {
      return this.teamId;
    }

    public GetSquadIntent(String teamId, String seasonId) {
      Intrinsics.checkParameterIsNotNull(teamId, "teamId");
      Intrinsics.checkParameterIsNotNull(seasonId, "seasonId");
      this.teamId = teamId;
      this.seasonId = seasonId;
    }

    public boolean equals(Object other) {
      if (this != other) {
        return other instanceof GetSquadIntent && Intrinsics.areEqual(this.teamId, ((GetSquadIntent) other).teamId) && Intrinsics.areEqual(this.seasonId, ((GetSquadIntent) other).seasonId);
      } else {
        return true;
      }
    }

    /**
     * Combines as 31 times the teamId hash plus the seasonId hash; for teamId "a" (97) and
     * seasonId "b" (98) that is 97*31+98 = 3105.
     */
    public int hashCode() {
      String str = this.teamId;
      int result = (str != null ? str.hashCode() : 0) * 31;
      String str2 = this.seasonId;
      return result + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
      return "GetSquadIntent(teamId=" + this.teamId + ", seasonId=" + this.seasonId + ")";
    }
  }
}
