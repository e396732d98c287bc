/*
 * Fetches live matches through LiveApi and exposes them as MatchListState values that carry a
 * match list and a next-page URL. fetchLiveMatches loads the first page with getLiveMatches and
 * wraps it as Paged. fetchNextPage loads the page at a caller-given URL with
 * getLiveMatchesByLeague and wraps it as Loaded. Both streams start with Loading, run the request
 * on the background scheduler, turn failures into Idle or Error through toErrorState, and deliver
 * on the main scheduler.
 */
package app.interactor;

import app.api.LiveApi;
import app.data.state.MatchListState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.live.LiveMatchListResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class LiveMatchUseCase
  extends BaseInteractor
{
  private final LiveApi liveRepository;
  
  public LiveMatchUseCase(MainThread mainThread, BackgroundThread backgroundThread, LiveApi liveRepository)
  {
    super(mainThread, backgroundThread);
    this.liveRepository = liveRepository;
  }
  
  // Connection failures get their own state; anything else is reported as an error.
  private final MatchListState toErrorState(Throwable e)
  {
    // IOException and its subclasses become Idle, which holds no cause; other errors are kept
    // inside Error, so the subscriber can tell the two apart by type.
    if ((e instanceof IOException)) {
      return MatchListState.Idle.INSTANCE;
    }
    return (MatchListState)new MatchListState.Error(e);
  }
  
  private final Observable<MatchListState> toLiveMatchesState(LiveMatchListResult result)
  {
    // The first page becomes a Paged state, while toPageState wraps later pages as Loaded. Both
    // carry the same list and next-page URL, so only the state type shows which fetch produced
    // them.
    Observable<MatchListState> observable = Observable.just((MatchListState)new MatchListState.Paged(result.getLiveMatchList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       …l\n            )\n        )");
    return observable;
  }
  
  private final Observable<MatchListState> toPageState(LiveMatchListResult result)
  {
    Observable<MatchListState> observable = Observable.just((MatchListState)new MatchListState.Loaded(result.getLiveMatchList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       …l\n            )\n        )");
    return observable;
  }
  
  // Emits Loading first, then the result or error state on the main thread.
  public final Observable<MatchListState> fetchLiveMatches()
  {
    Observable observable = Observable.defer(new Callable()
      {
        public final Observable<MatchListState> call()
        {
          return liveRepository.getLiveMatches().flatMap(new Function<LiveMatchListResult, Observable<MatchListState>>()
          {
            public final Observable<MatchListState> apply(LiveMatchListResult it)
            {
              Intrinsics.checkParameterIsNotNull(it, "it");
              return toLiveMatchesState(it);
            }
          });
        }
      }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, MatchListState>()
      {
        public final MatchListState apply(Throwable it)
        {
          Intrinsics.checkParameterIsNotNull(it, "it");
          return toErrorState(it);
        }
      }).startWith(MatchListState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
    return observable;
  }
  
  public final Observable<MatchListState> fetchNextPage(final String url) {
    // A null url throws at call time rather than becoming an Error state.
    Intrinsics.checkParameterIsNotNull(url, "url");
    // Like fetchLiveMatches, this stream emits Loading before its result, so each next-page load
    // also begins with a Loading state.
    Observable observable = Observable.defer(new Callable()
    {
      public final Observable<MatchListState> call()
      {
        // The full URL goes to getLiveMatchesByLeague unchanged. Because of defer, each
        // subscription repeats the request.
        return liveRepository.getLiveMatchesByLeague(url).flatMap(new Function<LiveMatchListResult, Observable<MatchListState>>()
        {
          public final Observable<MatchListState> apply(LiveMatchListResult it)
          {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return toPageState(it);
          }
        });
      }
    }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, MatchListState>()
    {
      public final MatchListState apply(Throwable it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return toErrorState(it);
      }
    }).startWith(MatchListState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
    return observable;
  }
}
