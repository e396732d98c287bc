/*
 * Loads the match list for a team and season as a stream of MatchesState values. Callers pack both
 * ids into a GetMatchIntent, an immutable value object with field-based equality. getMatches
 * defers the API call to subscription, runs it on the background scheduler and maps results to
 * Loaded. A failure goes through mapError to a single state. Idle comes first, and all values are
 * observed on the main scheduler.
 */
package app.interactor;

import com.fenredor.sportsmyanmar.data.model.match.MatchListResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.MatchApi;
import app.data.state.MatchesState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MatchListUseCase extends BaseInteractor {


    /**
     * Immutable pair of team id and season id passed to getMatches. Equality and hash both depend
     * on both fields, so two intents with the same ids compare equal.
     */
    public static final class GetMatchIntent {

        @NotNull
        private final String teamId;
        @NotNull
        private final String seasonId;

        /**
         * Both ids must be non-null; a null fails here, before any request exists.
         */
        public GetMatchIntent(@NotNull String teamId, @NotNull String seasonId) {
            Intrinsics.checkParameterIsNotNull(teamId, "teamId");
            Intrinsics.checkParameterIsNotNull(seasonId, "seasonId");
            this.teamId = teamId;
            this.seasonId = seasonId;
        }

        @NotNull
        public final String getSeasonId() {
            return this.seasonId;
        }

        @NotNull
        public final String getTeamId() {
            return this.teamId;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            // Returns true at once for the same reference. Otherwise the other object must be a
            // GetMatchIntent, and both ids must match under null-tolerant comparison.
            if (this != object) {
                if (object instanceof GetMatchIntent) {
                    GetMatchIntent other = (GetMatchIntent) object;
                    if (Intrinsics.areEqual(this.teamId, other.teamId) && Intrinsics.areEqual(this.seasonId, other.seasonId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String team = this.teamId;
            // Combines the two hashes with the usual multiplier of 31. For example, teamId "a"
            // (97) and seasonId "b" (98) give 97*31+98 = 3105.
            int result = (team != null ? team.hashCode() : 0) * 31;
            String season = this.seasonId;
            return result + (season != null ? season.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints both ids, for example GetMatchIntent(teamId=a, seasonId=b).
            return "GetMatchIntent(teamId=" + this.teamId + ", seasonId=" + this.seasonId + ")";
        }
    }

    /**
     * Match data source; it is read only inside the deferred call.
     */
    private final MatchApi matchRepository;

    public MatchListUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull MatchApi matchRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(matchRepository, "matchRepository");
        this.matchRepository = matchRepository;
    }

    @NotNull
    public final Observable<MatchesState> getMatches(@NotNull final GetMatchIntent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Deferring means the intent's ids are read and the request is sent only when someone
        // subscribes, and again on each new subscription.
        Observable<MatchesState> observable = Observable.defer(new Callable<Observable<MatchesState>>() {
            @Override
            public final Observable<MatchesState> call() {
                // Passes the team id first and the season id second to getMatchesByDate.
                return MatchListUseCase.this.matchRepository.getMatchesByDate(intent.getTeamId(),
                        intent.getSeasonId())
                        .flatMap(new Function<MatchListResult, Observable<MatchesState>>() {
                            @Override
                            public final Observable<MatchesState> apply(@NotNull MatchListResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return mapResult(it);
                            }


                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, MatchesState>() {
                       // Catches errors from the API call and from mapResult alike, emits one
                       // MatchesState, and then completes the stream.
                       @Override
                       public final MatchesState apply(@NotNull Throwable it) {
                           Intrinsics.checkParameterIsNotNull(it, "it");
                           return mapError(it);
                       }
                   }
                ).startWith(MatchesState.Idle.INSTANCE)
                .observeOn(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final Observable<MatchesState> mapResult(MatchListResult result) {
        // Each MatchListResult becomes one Loaded that carries only its match list.
        Observable<MatchesState> observable = Observable.just(
                new MatchesState.Loaded(
                        result.getMatchList()
                )

        );
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(\n       \u2026t\n            )\n        )");
        return observable;
    }

    private final MatchesState mapError(Throwable throwable) {
        // For example, an IOException yields the shared Loading instance, and an
        // IllegalArgumentException yields a new Error that wraps it.
        return (throwable instanceof IOException ? MatchesState.Loading.INSTANCE : new MatchesState.Error(throwable));
    }



}
