/*
 * Loads a team's season data and reports it as a TeamFollowState stream. A GetTeamSeasonIntent
 * whose ids may be null is turned into a TeamRequest when a subscriber arrives, and the call runs
 * on the background scheduler. Each successful result becomes Followed, and a failure goes through
 * mapError to one final state. Idle comes first, and all values are observed on the main
 * scheduler.
 */
package app.interactor;

import com.fenredor.sportsmyanmar.data.model.request.TeamRequest;
import com.fenredor.sportsmyanmar.data.model.team.TeamSeasonResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.TeamApi;
import app.data.state.TeamFollowState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TeamSeasonUseCase extends BaseInteractor {

    /**
     * Team data source; it is used only inside the deferred call.
     */
    private final TeamApi teamRepository;

    public TeamSeasonUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull TeamApi teamRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(teamRepository, "teamRepository");
        this.teamRepository = teamRepository;
    }
    @NotNull
    public final Observable<TeamFollowState> getTeamSeason(@NotNull final GetTeamSeasonIntent intent) {
        // Only the intent itself must be non-null; its ids may still be null.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Observable<TeamFollowState> observable = Observable.defer(new Callable<Observable<TeamFollowState>>() {
            @Override
            public final Observable<TeamFollowState> call() {
                // Builds the TeamRequest from the team id and season id in that order, passing
                // nulls through as they are.
                return TeamSeasonUseCase.this.teamRepository.getTeamSeason(new TeamRequest(intent.getTeamId(), intent.getSeasonId())).flatMap(new Function<TeamSeasonResult, Observable<TeamFollowState>>() {

                    @Override
                    public final Observable<TeamFollowState> apply(@NotNull TeamSeasonResult it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return mapResult(it);
                    }
                });
            }
        }).subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, TeamFollowState>() {

                    // Any failure from the API or from mapResult becomes one TeamFollowState,
                    // after which the stream completes.
                    @Override
                    public final TeamFollowState apply(@NotNull Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return mapError(it);
                    }
                }).startWith(TeamFollowState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final Observable<TeamFollowState> mapResult(TeamSeasonResult result) {
        // Any successful result is reported as Followed with the result's team; nothing else in
        // the result is read.
        Observable<TeamFollowState> observable = Observable.just(new TeamFollowState.Followed(result.getTeam()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026 = result.team)\n        )");
        return observable;
    }

    private final TeamFollowState mapError(Throwable throwable) {
        // For example, an IOException yields the shared Loading instance, and any other Throwable
        // yields a new Error that wraps it.
        return (throwable instanceof IOException ? TeamFollowState.Loading.INSTANCE : new TeamFollowState.Error(throwable));
    }

    /**
     * Unlike the other intents, both fields are nullable, so the getters can return null.
     */
    public static final class GetTeamSeasonIntent {

        /**
         * These fields are not final, but no shown member assigns them after the constructor.
         */
        @Nullable
        private String teamId;

        @Nullable
        private String seasonId;

        /**
         * Accepts nulls with no checks, so a request with missing ids can be built.
         */
        public GetTeamSeasonIntent(@Nullable String teamId, @Nullable String seasonId) {
            this.teamId = teamId;
            this.seasonId = seasonId;
        }

        @Nullable
        public final String getSeasonId() {
            return this.seasonId;
        }

        @Nullable
        public final String getTeamId() {
            return this.teamId;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            // areEqual tolerates null, so two intents with both ids null compare equal.
            if (this != object) {
                if (object instanceof GetTeamSeasonIntent) {
                    GetTeamSeasonIntent other = (GetTeamSeasonIntent) object;
                    if (Intrinsics.areEqual(this.teamId, other.teamId) && Intrinsics.areEqual(this.seasonId, other.seasonId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null id contributes 0. For example, (null, null) hashes to 0, and (null, "b")
            // hashes to 98.
            String team = this.teamId;
            int result = (team != null ? team.hashCode() : 0) * 31;
            String season = this.seasonId;
            return result + (season != null ? season.hashCode() : 0);
        }

        @Override
        public String toString() {
            // A null id prints as the text null, for example GetTeamSeasonIntent(teamId=null,
            // seasonId=null).
            return "GetTeamSeasonIntent(teamId=" + this.teamId + ", seasonId=" + this.seasonId + ")";
        }
    }

}
