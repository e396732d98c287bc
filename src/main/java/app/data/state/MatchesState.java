/*
 * The same closed four-case hierarchy as the other state types, here for a list of matches. The
 * base's private constructor keeps the set of subclasses to those nested here.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.match.Match;

import java.util.List;

public abstract class MatchesState {
    private MatchesState() {}

    public static final class Idle extends MatchesState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends MatchesState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends MatchesState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        /**
         * Returns the same object as getThrowable under a second name.
         */
        public final Throwable getError() {
            return throwable;
        }
    }

    public static final class Loaded extends MatchesState {
        private final List<Match> dataList;

        public Loaded(List<Match> dataList) {
            this.dataList = dataList;
        }

        public final List<Match> getDataList() {
            return dataList;
        }

        /**
         * Alias of getDataList. It returns the same list reference, which the constructor stores
         * without copying or a null check.
         */
        public final List<Match> getMatches() {
            return dataList;
        }
    }
}
