/*
 * Represents the load of one Player as one of four states: Success, Error with its Throwable, or
 * the Idle and Loading singletons, whose shared fields are named instance in lower case. The
 * private base constructor allows only these nested subclasses.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.Player;

public abstract class PlayerState {
    private PlayerState() {
    }

    public static final class Success extends PlayerState {
        private final Player player;

        public final Player getPlayer() {
            return this.player;
        }

        /**
         * A null player throws in the null check, so getPlayer never returns null.
         */
        public Success(Player player) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(player, "player");
            this.player = player;
        }
    }

    public static final class Error extends PlayerState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    public static final class Idle extends PlayerState {
        public static final Idle instance = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends PlayerState {
        public static final Loading instance = new Loading();

        private Loading() {
        }
    }


}
