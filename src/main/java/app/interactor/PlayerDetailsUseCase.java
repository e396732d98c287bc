package app.interactor;

import com.fenredor.sportsmyanmar.data.model.request.PlayerRequest;
import com.fenredor.sportsmyanmar.data.model.team.PlayerResult;

import java.io.IOException;
import java.util.concurrent.Callable;

import app.api.PlayerApi;
import app.data.state.PlayerState;
import app.threading.BackgroundThread;
import app.threading.MainThread;
import f.a.g_2;
import f.a.p.d_2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns a player id into a stream of PlayerState values for the screen: first a loading state,
 * then either the player or an error state.
 */
public final class PlayerDetailsUseCase extends BaseInteractor {

    private final PlayerApi playerRepository;

    public PlayerDetailsUseCase(@NotNull MainThread mainThread, @NotNull BackgroundThread backgroundThread, @NotNull PlayerApi playerRepository) {
        super(mainThread, backgroundThread);
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        Intrinsics.checkParameterIsNotNull(playerRepository, "playerRepository");
        this.playerRepository = playerRepository;
    }

    @NotNull
    public final g_2<PlayerState> getPlayerDetails(@NotNull final GetPlayerDetailsIntent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        g_2<PlayerState> observable = g_2.a(new Callable<g_2<PlayerState>>() {
            @Override
            public final g_2<PlayerState> call() {
                // The intent's player id is wrapped in a PlayerRequest. The single result is then
                // mapped to a Success state by mapResult.
                return PlayerDetailsUseCase.this.playerRepository.getPlayer(new PlayerRequest(intent.getPlayerId()))
                        .a(new d_2<PlayerResult,  g_2<PlayerState>>() {
                            @Override
                            public final g_2<PlayerState> a(@NotNull PlayerResult it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return mapResult(it);
                            }

                        });
            }
        })
                .b(getBackgroundThread().getScheduler())
                .c(new d_2<Throwable, PlayerState>() {
                       @Override
                       public final PlayerState a(@NotNull Throwable it) {
                           Intrinsics.checkParameterIsNotNull(it, "it");
                           // Failures are turned into a state value instead of being passed on.
                           // Subscribers therefore receive either a Success or one of the states
                           // chosen by mapError.
                           return mapError(it);
                       }
                   }
                ).a(PlayerState.Loading.instance)
                .a(getMainThread().getScheduler());

        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.defer {\n     \u2026ainThread.getScheduler())");
        return observable;
    }

    private final g_2<PlayerState> mapResult(PlayerResult result) {
        g_2<PlayerState> observable = g_2.b(new PlayerState.Success(result.getPlayer()));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(PlayerDe\u2026yerResult(result.player))");
        return observable;
    }

    private final PlayerState mapError(Throwable throwable) {
        // An IOException leads back to Idle with no error shown. Every other throwable is wrapped
        // in Error so the cause stays available.
        return (throwable instanceof IOException ? PlayerState.Idle.instance : new PlayerState.Error(throwable));
    }

    /**
     * A value object keyed only by playerId. Two intents with the same id are equal and have the
     * same hash.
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
            if (this != object) {
                if (object instanceof GetPlayerDetailsIntent) {
                    GetPlayerDetailsIntent other = (GetPlayerDetailsIntent) object;
                    // The playerId field is checked non-null in the constructor, so this compares
                    // the two strings.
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
            String value = this.playerId;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "GetPlayerDetailsIntent(playerId=" + this.playerId + ")";
        }
    }

}
