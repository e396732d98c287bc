/*
 * Loads one team's details as a stream of TeamDetailState values, keyed directly by a team id
 * string rather than an intent object. getTeamDetails defers the API call to subscription, runs it
 * on the background scheduler, and maps results to Loaded. A failure goes through mapError to a
 * single state. Idle is emitted first, and all values are observed on the main scheduler.
 */
package app.interactor;

import com.fenredor.sportsmyanmar.data.model.team.TeamDetailsResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.TeamApi;
import app.data.state.TeamDetailState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TeamDetailsUseCase extends BaseInteractor {


    /**
     * Team data source; it is read only inside the deferred call.
     */
    private final TeamApi teamRepository;

    public TeamDetailsUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull TeamApi teamRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }


    @NotNull
    public final Observable<TeamDetailState> getTeamDetails(@NotNull final String teamId) {
        // A null team id fails at build time, before any subscription.
        Intrinsics.checkParameterIsNotNull(teamId, "teamId");
        // The request is sent only when a subscriber arrives, once per subscription.
        Observable<TeamDetailState> observable = Observable.defer(new Callable<Observable<TeamDetailState>>() {
            @Override
            public final Observable<TeamDetailState> call() {
                // The team id goes to the API unchanged.
                return TeamDetailsUseCase.this.teamRepository.getTeamDetails(teamId).flatMap(new Function<TeamDetailsResult, Observable<TeamDetailState>>() {
                    @Override
                    public final Observable<TeamDetailState> apply(@NotNull TeamDetailsResult it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return mapResult(it);
                    }
                });
            }
        }).subscribeOn(getBackgroundThread().getScheduler()).onErrorReturn(new Function<Throwable, TeamDetailState>() {
            // Replaces any upstream error, including one from mapResult, with one TeamDetailState,
            // and then completes.
            @Override
            public final TeamDetailState apply(@NotNull Throwable it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return mapError(it);
            }

        }).startWith(TeamDetailState.Idle.INSTANCE).observeOn(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final Observable<TeamDetailState> mapResult(TeamDetailsResult result) {
        // Loaded carries only the team from the result.
        Observable<TeamDetailState> observable = Observable.just(new TeamDetailState.Loaded(result.getTeam()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(TeamDeta\u2026tailsResult(result.team))");
        return observable;
    }

    private final TeamDetailState mapError(Throwable throwable) {
        // For example, an IOException yields the shared Loading instance, and any other Throwable
        // yields a new Error that holds it.
        return (throwable instanceof IOException ? TeamDetailState.Loading.INSTANCE : new TeamDetailState.Error(throwable));
    }



}
