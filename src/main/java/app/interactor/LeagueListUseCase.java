/*
 * Loads the leagues of one country through LeagueApi and exposes the outcome as LeagueListState
 * values. fetchLeagueList checks its id and waits until subscription to call getLeaguesByCountry
 * on the background scheduler. Each LeagueListResult becomes a Success holding its league list,
 * any failure becomes an Idle or Error state, and every state is handed to the main scheduler
 * after an initial Loading.
 */
package app.interactor;

import app.api.LeagueApi;
import app.data.state.LeagueListState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import com.fenredor.sportsmyanmar.data.model.league.LeagueListResult;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class LeagueListUseCase
  extends BaseInteractor
{
  private final LeagueApi leagueRepository;
  
  public LeagueListUseCase(MainThread mainThread, BackgroundThread backgroundThread, LeagueApi leagueRepository)
  {
    super(mainThread, backgroundThread);
    this.leagueRepository = leagueRepository;
  }
  
  // Connection failures get their own state; anything else is reported as an error.
  private final LeagueListState toErrorState(Throwable e)
  {
    // Only IOException and its subclasses map to Idle. Any other Throwable, including one raised
    // while mapping a result inside flatMap, is wrapped in Error.
    if ((e instanceof IOException)) {
      return LeagueListState.Idle.INSTANCE;
    }
    return (LeagueListState)new LeagueListState.Error(e);
  }
  
  private final Observable<LeagueListState> toSuccessState(LeagueListResult result)
  {
    Observable<LeagueListState> observable = Observable.just((LeagueListState)new LeagueListState.Success(result.getLeagueList()));
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(LeaguesL…ccess(result.leagueList))");
    return observable;
  }
  
  // Emits Loading first, then the result or error state on the main thread.
  public final Observable<LeagueListState> fetchLeagueList(final String countryId)
  {
    // A null countryId throws here, before any Observable is built, instead of surfacing later as
    // an Error state.
    Intrinsics.checkParameterIsNotNull(countryId, "countryId");
    Observable observable = Observable.defer(new Callable()
      {
        public final Observable<LeagueListState> call()
        {
          // countryId is captured by the deferred callable, so each new subscription repeats the
          // request for that same country.
          return leagueRepository.getLeaguesByCountry(countryId).flatMap(new Function<LeagueListResult, Observable<LeagueListState>>()
          {
            public final Observable<LeagueListState> apply(LeagueListResult it)
            {
              Intrinsics.checkParameterIsNotNull(it, "it");
              return toSuccessState(it);
            }
          });
        }
      }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, LeagueListState>()
      {
        public final LeagueListState apply(Throwable it)
        {
          Intrinsics.checkParameterIsNotNull(it, "it");
          return toErrorState(it);
        }
      }).startWith(LeagueListState.Loading.INSTANCE).observeOn(getMainThread().getScheduler());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     …ainThread.getScheduler())");
    return observable;
  }
}
