/*
 * Represents the load of a single League as Success, Error, or the Idle and Loading singletons.
 * The private base constructor allows only these nested subclasses.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.league.League;

public abstract class LeagueState {
    private LeagueState() {
    }

    public static final class Success extends LeagueState {
        private final League league;

        public final League getLeague() {
            return this.league;
        }

        /**
         * A null league throws in the Kotlin null check, so getLeague never returns null.
         */
        public Success(League league) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(league, "league");
            this.league = league;
        }
    }

    public static final class Error extends LeagueState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        /**
         * The cause is kept as given and returned unchanged by getThrowable; a null cause throws.
         */
        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    /**
     * Idle and Loading exist once each, through INSTANCE.
     */
    public static final class Idle extends LeagueState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends LeagueState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }
}
