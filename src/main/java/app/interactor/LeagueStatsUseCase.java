package app.interactor;

import com.fenredor.sportsmyanmar.data.model.league.TopPlayerListResult;
import com.fenredor.sportsmyanmar.data.model.request.LeagueStatsRequest;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.LeagueApi;
import app.data.state.TopPlayersState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import f.a.g_2;
import f.a.p.d_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Fetches the top players for a league and season and emits TopPlayersState values.
 */
public final class LeagueStatsUseCase extends BaseInteractor {

    private final LeagueApi leagueRepository;

    public LeagueStatsUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull LeagueApi leagueRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(leagueRepository, "leagueRepository");
        this.leagueRepository = leagueRepository;
    }

    @NotNull
    public final g_2<TopPlayersState> getTopPlayers(@NotNull final LeagueStatsRequest statsRequest) {
        Intrinsics.checkParameterIsNotNull(statsRequest, "request");
        g_2<TopPlayersState> observable = g_2.a(new Callable<g_2<TopPlayersState>>() {
            @Override
            public final g_2<TopPlayersState> call() {
                // The league id is read through a null guard. The season id is read directly from
                // the same request.
                return LeagueStatsUseCase.this.leagueRepository.getTopPlayers(statsRequest != null ? statsRequest.getLeagueId() : null,
                        statsRequest.getSeasonId())
                        .a(new d_2<TopPlayerListResult, g_2<TopPlayersState>>() {
                            @Override
                            public final g_2<TopPlayersState> a(@NotNull TopPlayerListResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return mapResult(it);
                            }


                        });
            }
        })
                .b(getBackgroundThread().getScheduler())
                .c(new d_2<Throwable, TopPlayersState>() {
                       @Override
                       public final TopPlayersState a(@NotNull Throwable it) {
                           Intrinsics.checkParameterIsNotNull(it, "it");
                           return mapError(it);
                       }
                   }
                ).a(TopPlayersState.Idle.INSTANCE)
                .a(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final g_2<TopPlayersState> mapResult(TopPlayerListResult result) {
        g_2<TopPlayersState> observable = g_2.b(new TopPlayersState.Loaded(result.getTopPlayer()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(StatsLea\u2026Result(result.topPlayer))");
        return observable;
    }

    private final TopPlayersState mapError(Throwable throwable) {
        // An IOException maps to Loading. Other failures map to Error with the cause.
        return (throwable instanceof IOException ? TopPlayersState.Loading.INSTANCE : new TopPlayersState.Error(throwable));
    }




}
