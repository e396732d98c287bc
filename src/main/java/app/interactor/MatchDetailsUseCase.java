/*
 * Loads the details of one match through MatchApi and exposes them as MatchDetailsState values.
 * fetchMatchDetails checks the id and calls getMatchDetails at subscription time on the background
 * scheduler. toMatchDetailsState turns each MatchDetailsResult into a Success holding its match,
 * and toErrorState turns a failure into Idle or Error. All states, starting with Loading, arrive
 * on the main scheduler.
 */
package app.interactor;

import app.api.MatchApi;
import app.data.state.MatchDetailsState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.match.MatchDetailsResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class MatchDetailsUseCase
  extends BaseInteractor
{
  private final MatchApi matchRepository;

  public MatchDetailsUseCase(MainThread mainThread, BackgroundThread backgroundThread, MatchApi matchRepository)
  {
    super(mainThread, backgroundThread);
    this.matchRepository = matchRepository;
  }

  // Connection failures get their own state; anything else is reported as an error.
  private final MatchDetailsState toErrorState(Throwable e)
  {
    // An IOException or subclass yields the shared Idle instance with no cause attached; any other
    // Throwable is wrapped in a new Error.
    if ((e instanceof IOException)) {
      return MatchDetailsState.Idle.INSTANCE;
    }
    return (MatchDetailsState)new MatchDetailsState.Error(e);
  }

  private final Observable<MatchDetailsState> toMatchDetailsState(MatchDetailsResult result)
  {
    Observable<MatchDetailsState> observable = Observable.just((MatchDetailsState)new MatchDetailsState.Success(result.getMatch()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(MatchDet…ailsResult(result.match))");
    return observable;
  }

  // Emits Loading first, then the result or error state on the main thread.
  public final Observable<MatchDetailsState> fetchMatchDetails(final String id)
  {
    // A null id throws immediately, so no Loading state is ever emitted for it.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Observable observable = Observable.defer(new Callable()
    {
      public final Observable<MatchDetailsState> call()
      {
        // The request is built inside defer, so a second subscription to the same Observable
        // fetches the match again.
        return matchRepository.getMatchDetails(id).flatMap(new Function<MatchDetailsResult, Observable<MatchDetailsState>>()
        {
          public final Observable<MatchDetailsState> apply(MatchDetailsResult it)
          {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return toMatchDetailsState(it);
          }
        });
      }
    }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, MatchDetailsState>()
    {
      public final MatchDetailsState apply(Throwable it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return toErrorState(it);
      }
    }).startWith(MatchDetailsState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
    return observable;
  }

}
