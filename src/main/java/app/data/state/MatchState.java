package app.data.state;

import com.fenredor.sportsmyanmar.data.model.match.Match;

import java.util.List;

/**
 * Closed state hierarchy: the private constructor stops subclasses outside this file.
 */
public abstract class MatchState {
    private MatchState() {
    }

    /**
     * Carries the match list together with paging counters, all stored exactly as passed in.
     */
    public static final class Success extends MatchState {
        private final int currentPage;
        private final int lastPage;
        private final int limit;
        private final int nextPage;
        private final int offset;
        private final int perPage;
        private final int previousPage;
        private final int totalCount;
        private final List<Match> matches;

        public final int getNextPage() {
            return this.nextPage;
        }

        public final int getPreviousPage() {
            return this.previousPage;
        }

        public final int getTotalCount() {
            return this.totalCount;
        }

        public final int getPerPage() {
            return this.perPage;
        }

        public final int getOffset() {
            return this.offset;
        }

        public final int getLimit() {
            return this.limit;
        }

        public final int getLastPage() {
            return this.lastPage;
        }

        public final List<Match> getMatches() {
            return this.matches;
        }

        public final int getCurrentPage() {
            return this.currentPage;
        }

        /**
         * Only matchList is null-checked; the int fields take any value, with no checks on range
         * or consistency.
         */
        public Success(List<Match> matchList, int currentPage, int lastPage, int perPage, int totalCount, int offset, int limit, int previousPage, int nextPage) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(matchList, "matchList");
            this.matches = matchList;
            this.currentPage = currentPage;
            this.lastPage = lastPage;
            this.perPage = perPage;
            this.totalCount = totalCount;
            this.offset = offset;
            this.limit = limit;
            this.previousPage = previousPage;
            this.nextPage = nextPage;
        }
    }

    public static final class Error extends MatchState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    public static final class Idle extends MatchState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends MatchState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }
}
