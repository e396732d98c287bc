/*
 * Loads one player's details as a stream of PlayerState values, keyed by a GetPlayerDetailsIntent
 * that carries a player id. getPlayerDetails wraps the id in a PlayerRequest when a subscriber
 * arrives, calls the player API on the background scheduler, and maps each result to Success.
 * Unlike its sibling use cases, the stream starts with Loading.instance, and an IOException maps
 * to Idle.instance. Every value is observed on the main scheduler.
 */
package app.interactor;

import com.fenredor.sportsmyanmar.data.model.request.PlayerRequest;
import com.fenredor.sportsmyanmar.data.model.team.PlayerResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.PlayerApi;
import app.data.state.PlayerState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerDetailsUseCase extends BaseInteractor {

    /**
     * Player data source; it is assigned in the constructor and used only in the deferred call.
     */
    private final PlayerApi playerRepository;

    public PlayerDetailsUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull PlayerApi playerRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @NotNull
    public final Observable<PlayerState> getPlayerDetails(@NotNull final GetPlayerDetailsIntent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Nothing is requested until subscription, and each subscription builds a new
        // PlayerRequest and sends a new request.
        Observable<PlayerState> observable = Observable.defer(new Callable<Observable<PlayerState>>() {
            @Override
            public final Observable<PlayerState> call() {
                // Only the player id from the intent goes into the request.
                return PlayerDetailsUseCase.this.playerRepository.getPlayer(new PlayerRequest(intent.getPlayerId()))
                        .flatMap(new Function<PlayerResult,  Observable<PlayerState>>() {
                            @Override
                            public final Observable<PlayerState> apply(@NotNull PlayerResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return mapResult(it);
                            }

                        });
            }
        })
                .subscribeOn(getBackgroundThread().getScheduler())
                .onErrorReturn(new Function<Throwable, PlayerState>() {
                       // Any upstream failure, whether from the API or from mapResult, is replaced
                       // by one PlayerState, and the stream then completes.
                       @Override
                       public final PlayerState apply(@NotNull Throwable it) {
                           Intrinsics.checkParameterIsNotNull(it, "it");
                           return mapError(it);
                       }
                   }
                ).startWith(PlayerState.Loading.instance)
                .observeOn(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final Observable<PlayerState> mapResult(PlayerResult result) {
        // Success carries only the player taken from the result.
        Observable<PlayerState> observable = Observable.just(new PlayerState.Success(result.getPlayer()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(PlayerDe\u2026yerResult(result.player))");
        return observable;
    }

    private final PlayerState mapError(Throwable throwable) {
        // An IOException yields the shared Idle.instance; any other Throwable yields a new Error
        // that wraps it. For example, a timeout that is an IOException ends the stream on Idle,
        // not on Error.
        return (throwable instanceof IOException ? PlayerState.Idle.instance : new PlayerState.Error(throwable));
    }

    /**
     * Immutable holder of the player id passed to getPlayerDetails; equality and hash use only
     * that id.
     */
    public static final class GetPlayerDetailsIntent {

        @NotNull
        private final String playerId;

        public GetPlayerDetailsIntent(@NotNull String playerId) {
            Intrinsics.checkParameterIsNotNull(playerId, "playerId");
            this.playerId = playerId;
        }


        @NotNull
        public final String getPlayerId() {
            return this.playerId;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            // The same reference gives true; otherwise the other object must be a
            // GetPlayerDetailsIntent with an equal playerId.
            if (this != object) {
                if (object instanceof GetPlayerDetailsIntent) {
                    GetPlayerDetailsIntent other = (GetPlayerDetailsIntent) object;
                    if (Intrinsics.areEqual(this.playerId, other.playerId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Reuses the id's String hash, which matches equals. For example, id "7" hashes to 55.
            String value = this.playerId;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Prints the id, for example GetPlayerDetailsIntent(playerId=7).
            return "GetPlayerDetailsIntent(playerId=" + this.playerId + ")";
        }
    }

}
