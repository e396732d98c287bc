/*
 * Fetches a team's transfer history in pages as streams of TransfersState. execute asks TeamApi
 * for the first page by team ID and emits it as Loaded. executeByUrl fetches a page by URL and
 * emits it as AppendedPage; both states carry the list and the next page URL. Both entry points
 * share one pipeline: Idle first, the request on the background scheduler, failures mapped through
 * errorState, and delivery on the main scheduler. The static accessors expose private members to
 * the anonymous callbacks.
 */
package app.interactor;

import app.api.TeamApi;
import app.data.state.TransfersState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.team.TeamTransferResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class TeamTransferUseCase extends BaseInteractor {

  private final TeamApi teamRepository;

  public TeamTransferUseCase(MainThread mainThread, BackgroundThread backgroundThread, TeamApi teamRepository) {
    super(mainThread, backgroundThread);

    Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
    Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
    Intrinsics.checkParameterIsNotNull(teamRepository, "teamRepository");
    this.teamRepository = teamRepository;
  }

  // Accessors used by the anonymous classes below
  public static final TeamApi getTeamRepository(TeamTransferUseCase useCase) {
    return useCase.teamRepository;
  }

  /**
   * Reached from the flatMap callback in execute to build the first page state.
   */
  public static final Observable<TransfersState> transferPageObservableFor(TeamTransferUseCase useCase, TeamTransferResult result) {
    return useCase.transferPageObservable(result);
  }

  public static final TransfersState errorStateFor(TeamTransferUseCase useCase, Throwable error) {
    return useCase.errorState(error);
  }

  /**
   * The first page becomes a single Loaded state holding the transfer list and the next page URL,
   * as returned in the result.
   */
  private final Observable<TransfersState> transferPageObservable(TeamTransferResult result) {
    Observable<TransfersState> observable = Observable.just((TransfersState) new TransfersState.Loaded(result.getTeamTransferList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026l\n            )\n        )");
    return observable;
  }

  public static final Observable<TransfersState> transferObservableFor(TeamTransferUseCase useCase, TeamTransferResult result) {
    return useCase.transferObservable(result);
  }

  /**
   * Deferred so getTeamTransferHistory is called once per subscription, not when execute itself is
   * invoked.
   */
  public final Observable<TransfersState> execute(final GetTeamTransferIntent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    Observable<TransfersState> observable = Observable.defer(new Callable<Observable<TransfersState>>() {
      public final Observable<TransfersState> call() {
        return TeamTransferUseCase.getTeamRepository(TeamTransferUseCase.this).getTeamTransferHistory(intent.getTeamId()).flatMap(new Function<TeamTransferResult, Observable<TransfersState>>() {
          @Override
          public final Observable<TransfersState> apply(TeamTransferResult it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return TeamTransferUseCase.transferPageObservableFor(TeamTransferUseCase.this, it);
          }
        });
      }
    });
    // Operator order matters: subscribeOn runs the deferred request on the background scheduler,
    // onErrorReturn turns a failure into one final state so the stream completes instead of
    // erroring, and startWith before observeOn lets Idle also reach the subscriber on the main
    // scheduler.
    observable = observable.subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, TransfersState>() {
      @Override
      public final TransfersState apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TeamTransferUseCase.errorStateFor(TeamTransferUseCase.this, it);
      }
    }).startWith((TransfersState) TransfersState.Idle.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
    return observable;
  }

  /**
   * Same pipeline as execute, but the request goes to getTeamTransfers with the given URL and each
   * result becomes AppendedPage, so a consumer can tell a further page from the first one; each
   * subscription still begins with Idle.
   */
  public final Observable<TransfersState> executeByUrl(final String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Observable<TransfersState> observable = Observable.defer(new Callable<Observable<TransfersState>>() {
      public final Observable<TransfersState> call() {
        // Deferred like execute, so the URL request is made once per subscription rather than when
        // executeByUrl is called.
        return TeamTransferUseCase.getTeamRepository(TeamTransferUseCase.this).getTeamTransfers(url).flatMap(new Function<TeamTransferResult, Observable<TransfersState>>() {
          @Override
          public final Observable<TransfersState> apply(TeamTransferResult it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return TeamTransferUseCase.transferObservableFor(TeamTransferUseCase.this, it);
          }
        });
      }
    });
    // Failure handling matches execute, so a failed page load ends this stream with NetworkError
    // or Error as its last state.
    observable = observable.subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, TransfersState>() {
      @Override
      public final TransfersState apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return TeamTransferUseCase.errorStateFor(TeamTransferUseCase.this, it);
      }
    }).startWith((TransfersState) TransfersState.Idle.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
    return observable;
  }

  /**
   * Emits one AppendedPage with the fetched list and its next page URL, which a later executeByUrl
   * call can take.
   */
  private final Observable<TransfersState> transferObservable(TeamTransferResult result) {
    Observable<TransfersState> observable = Observable.just((TransfersState) new TransfersState.AppendedPage(result.getTeamTransferList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026l\n            )\n        )");
    return observable;
  }

  /**
   * Shared by both entry points. An IOException yields NetworkError, not Error, and other
   * throwables are wrapped in Error.
   */
  private final TransfersState errorState(Throwable error) {
    return (error instanceof IOException) ? TransfersState.NetworkError.INSTANCE : new TransfersState.Error(error);
  }

  /**
   * Carries the team ID for execute; equality and hashing use only that field.
   */
  public static final class GetTeamTransferIntent {

    private final String teamId;

    public final String getTeamId() {
      return this.teamId;
    }

    public GetTeamTransferIntent(String teamId) {
      Intrinsics.checkParameterIsNotNull(teamId, "teamId");
      this.teamId = teamId;
    }

    public boolean equals(Object other) {
      if (this != other) {
        return other instanceof GetTeamTransferIntent && Intrinsics.areEqual(this.teamId, ((GetTeamTransferIntent) other).teamId);
      } else {
        return true;
      }
    }

    /**
     * The hash is just the teamId's String hash, for example "a" gives 97, so intents with equal
     * IDs hash alike.
     */
    public int hashCode() {
      String str = this.teamId;
      return str != null ? str.hashCode() : 0;
    }

    public String toString() {
      return "GetTeamTransferIntent(teamId=" + this.teamId + ")";
    }
  }
}
