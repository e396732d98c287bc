/*
 * Represents the load of one match's details as one of four states. Success holds the Match, Error
 * holds its Throwable, and Idle and Loading are singletons. The private base constructor limits
 * subclasses to these four.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.match.Match;

public abstract class MatchDetailsState {
    private MatchDetailsState() {
    }

    public static final class Success extends MatchDetailsState {
        private final Match match;

        public final Match getMatch() {
            return this.match;
        }

        /**
         * The match is null-checked before it is stored, so getMatch never returns null.
         */
        public Success(Match match) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(match, "match");
            this.match = match;
        }
    }

    public static final class Error extends MatchDetailsState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        /**
         * A null throwable throws here, so getThrowable always has a cause to return.
         */
        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    /**
     * Singleton states; use INSTANCE.
     */
    public static final class Idle extends MatchDetailsState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends MatchDetailsState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }


}
