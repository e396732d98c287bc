package app.interactor;

import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.TeamApi;
import app.data.state.TeamDetailState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import f.a.g_2;
import f.a.p.d_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Loads the details of one team by id and emits TeamDetailState values.
 */
public final class TeamDetailsUseCase extends BaseInteractor {


    private final TeamApi teamRepository;

    public TeamDetailsUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull TeamApi teamRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }


    @NotNull
    public final g_2<TeamDetailState> getTeamDetails(@NotNull final String teamId) {
        Intrinsics.checkParameterIsNotNull(teamId, "teamId");
        g_2<TeamDetailState> observable = g_2.a(new Callable<g_2<TeamDetailState>>() {
            @Override
            public final g_2<TeamDetailState> call() {
                return TeamDetailsUseCase.this.teamRepository.getTeamDetails(teamId).a(new d_2<TeamDetailsResult, g_2<TeamDetailState>>() {
                    @Override
                    public final g_2<TeamDetailState> a(@NotNull TeamDetailsResult it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return mapResult(it);
                    }
                });
            }
        }).b(getBackgroundThread().getScheduler()).c(new d_2<Throwable, TeamDetailState>() {
            @Override
            public final TeamDetailState a(@NotNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return mapError(it);
            }

        }).a(TeamDetailState.Idle.INSTANCE).a(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final g_2<TeamDetailState> mapResult(TeamDetailsResult result) {
        g_2<TeamDetailState> observable = g_2.b(new TeamDetailState.Loaded(result.getTeam()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(TeamDeta\u2026tailsResult(result.team))");
        return observable;
    }

    private final TeamDetailState mapError(Throwable throwable) {
        // An IOException maps to Loading. Everything else maps to Error(throwable).
        return (throwable instanceof IOException ? TeamDetailState.Loading.INSTANCE : new TeamDetailState.Error(throwable));
    }



}
