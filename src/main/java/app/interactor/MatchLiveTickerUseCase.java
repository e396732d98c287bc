/*
 * Loads live-ticker entries for a match through MatchApi and exposes them as LiveTickerState
 * values carrying a ticker list and a next-page URL. fetchTickersById calls getLiveTickerFeed with
 * a match id and wraps the result as Loaded. fetchTickersByUrl calls getLiveTickers with a
 * caller-given URL and wraps it as Refreshed. Both start with Loading, run the request on the
 * background scheduler, map failures through toErrorState, and deliver on the main scheduler.
 */
package app.interactor;

import app.api.MatchApi;
import app.data.state.LiveTickerState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.match.MatchLiveTickerListResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class MatchLiveTickerUseCase
  extends BaseInteractor
{
  private final MatchApi matchRepository;

  public MatchLiveTickerUseCase(MainThread mainThread, BackgroundThread backgroundThread, MatchApi matchRepository)
  {
    super(mainThread, backgroundThread);
    this.matchRepository = matchRepository;
  }

  // Connection failures get their own state; anything else is reported as an error.
  private final LiveTickerState toErrorState(Throwable e)
  {
    // IOException and its subclasses become the shared Idle instance without a cause; every other
    // Throwable is carried inside Error.
    if ((e instanceof IOException)) {
      return LiveTickerState.Idle.INSTANCE;
    }
    return (LiveTickerState)new LiveTickerState.Error(e);
  }

  private final Observable<LiveTickerState> toTickerPageState(MatchLiveTickerListResult result)
  {
    // Results fetched by URL become Refreshed, while toTickerState wraps results fetched by id as
    // Loaded. Both hold the same list and next-page URL, so the state type is what tells the two
    // fetches apart.
    Observable<LiveTickerState> observable = Observable.just((LiveTickerState)new LiveTickerState.Refreshed(result.getLiveTickerList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       …l\n            )\n        )");
    return observable;
  }

  private final Observable<LiveTickerState> toTickerState(MatchLiveTickerListResult result)
  {
    Observable<LiveTickerState> observable = Observable.just((LiveTickerState)new LiveTickerState.Loaded(result.getLiveTickerList(), result.getNextPageUrl()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       …l\n            )\n        )");
    return observable;
  }

  // Emits Loading first, then the result or error state on the main thread.
  public final Observable<LiveTickerState> fetchTickersById(final String id)
  {
    // A null id throws here, before the stream exists, rather than turning into an Error state.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Observable observable = Observable.defer(new Callable()
    {
      public final Observable<LiveTickerState> call()
      {
        // defer captures id and makes the call per subscription, so re-subscribing fetches the
        // feed again.
        return matchRepository.getLiveTickerFeed(id).flatMap(new Function<MatchLiveTickerListResult, Observable<LiveTickerState>>()
        {
          public final Observable<LiveTickerState> apply(MatchLiveTickerListResult it)
          {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return toTickerState(it);
          }
        });
      }
    }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, LiveTickerState>()
    {
      public final LiveTickerState apply(Throwable it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return toErrorState(it);
      }
    }).startWith(LiveTickerState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
    return observable;
  }

  public final Observable<LiveTickerState> fetchTickersByUrl(final String url)
  {
    // A null url throws at call time; an empty or malformed one is passed on to getLiveTickers
    // unchecked.
    Intrinsics.checkParameterIsNotNull(url, "url");
    Observable observable = Observable.defer(new Callable()
    {
      public final Observable<LiveTickerState> call()
      {
        // The URL goes unchanged to getLiveTickers, a different MatchApi call from the id-based
        // getLiveTickerFeed.
        return matchRepository.getLiveTickers(url).flatMap(new Function<MatchLiveTickerListResult, Observable<LiveTickerState>>()
        {
          public final Observable<LiveTickerState> apply(MatchLiveTickerListResult it)
          {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return toTickerPageState(it);
          }
        });
      }
    }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, LiveTickerState>()
    {
      public final LiveTickerState apply(Throwable it)
      {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return toErrorState(it);
      }
    }).startWith(LiveTickerState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
    return observable;
  }

}
