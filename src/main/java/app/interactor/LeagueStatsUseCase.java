/*
 * Fetches a league's top-player list as a stream of TopPlayersState values. getTopPlayers takes a
 * LeagueStatsRequest, calls the league API with its league and season ids on the background
 * scheduler, and maps each result through mapResult. A failure goes through mapError to a single
 * state. The stream starts with Idle, and all values reach observers on the main scheduler.
 */
package app.interactor;

import com.fenredor.sportsmyanmar.data.model.league.TopPlayerListResult;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.LeagueApi;
import app.data.state.TopPlayersState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LeagueStatsUseCase extends BaseInteractor {

    /**
     * League data source; it is assigned once and used only inside the deferred call of
     * getTopPlayers.
     */
    private final LeagueApi leagueRepository;

    public LeagueStatsUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull LeagueApi leagueRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(leagueRepository, "leagueRepository");
        this.leagueRepository = leagueRepository;
    }

    @NotNull
    public final Observable<TopPlayersState> getTopPlayers(@NotNull final LeagueStatsRequest statsRequest) {
        // Rejects a null request as soon as the Observable is built, before anything subscribes;
        // the reported parameter name is "request".
        Intrinsics.checkParameterIsNotNull(statsRequest, "request");
        // The request is captured by the deferred callable, and its ids are read only when a
        // subscriber arrives, once per subscription.
        Observable<TopPlayersState> observable = Observable.defer(new Callable<Observable<TopPlayersState>>() {
            @Override
            public final Observable<TopPlayersState> call() {
                // League id and season id go to the API as two separate arguments, in that order,
                // on the background scheduler.
                return LeagueStatsUseCase.this.leagueRepository.getTopPlayers(statsRequest != null ? statsRequest.getLeagueId() : null,
                        statsRequest.getSeasonId())
                        .flatMap(new Function<TopPlayerListResult, Observable<TopPlayersState>>() {
                            @Override
                            public final Observable<TopPlayersState> apply(@NotNull TopPlayerListResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return mapResult(it);
                            }


                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, TopPlayersState>() {
                       // Turns any upstream error, including one thrown by mapResult, into one
                       // TopPlayersState, after which the stream completes.
                       @Override
                       public final TopPlayersState apply(@NotNull Throwable it) {
                           Intrinsics.checkParameterIsNotNull(it, "it");
                           return mapError(it);
                       }
                   }
                ).startWith(TopPlayersState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final Observable<TopPlayersState> mapResult(TopPlayerListResult result) {
        // Keeps only the top-player list from the result; if the API emits several results, each
        // becomes its own Loaded.
        Observable<TopPlayersState> observable = Observable.just(new TopPlayersState.Loaded(result.getTopPlayer()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(StatsLea\u2026Result(result.topPlayer))");
        return observable;
    }

    private final TopPlayersState mapError(Throwable throwable) {
        // For example, a network IOException yields the shared Loading instance, and any other
        // Throwable yields a new Error that holds it.
        return (throwable instanceof IOException ? TopPlayersState.Loading.INSTANCE : new TopPlayersState.Error(throwable));
    }




}
