/*
 * Represents match queries as one of five states. Success is a paged match list, HeadToHead is
 * head-to-head history with result totals, Error is a failure, and Idle and Loading are
 * singletons. Both data states store their constructor arguments exactly as given and null-check
 * only the list. None of the page numbers or totals is validated or derived here. The private base
 * constructor confines subclasses to these five nested classes.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.match.Match;

import java.util.List;

public abstract class MatchState {
    private MatchState() {
    }

    /**
     * The eight paging ints are stored unchecked, so a value such as currentPage 3 with lastPage 2
     * is accepted as given.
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

        /**
         * Returns the list as passed in, not a copy, so changes to it show through this state.
         */
        public final List<Match> getMatches() {
            return this.matches;
        }

        public final int getCurrentPage() {
            return this.currentPage;
        }

        /**
         * Arguments run matchList, currentPage, lastPage, perPage, totalCount, offset, limit,
         * previousPage, nextPage. Because the eight int parameters share one type, swapping two of
         * them still compiles and stores them in the wrong fields.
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

    /**
     * The earlier matches between two teams with the totals of their results, stored as passed in.
     */
    public static final class HeadToHead extends MatchState {
        /**
         * The list is the only value null-checked; each of the eight counts may be any int,
         * including a negative one.
         */
        private final List<Match> matchList;
        private final int played;
        private final int homeWin;
        private final int draw;
        private final int awayWin;
        private final int homeLocalTeamWin;
        private final int homeVisitorTeamWin;
        private final int awayLocalTeamWin;
        private final int awayVisitorTeamWin;

        public final List<Match> getMatchList() {
            return this.matchList;
        }

        public final int getPlayed() {
            return this.played;
        }

        public final int getHomeWin() {
            return this.homeWin;
        }

        public final int getDraw() {
            return this.draw;
        }

        public final int getAwayWin() {
            return this.awayWin;
        }

        public final int getHomeLocalTeamWin() {
            return this.homeLocalTeamWin;
        }

        public final int getHomeVisitorTeamWin() {
            return this.homeVisitorTeamWin;
        }

        public final int getAwayLocalTeamWin() {
            return this.awayLocalTeamWin;
        }

        public final int getAwayVisitorTeamWin() {
            return this.awayVisitorTeamWin;
        }

        /**
         * Takes the list, then played, homeWin, draw and awayWin, then four local/visitor split
         * counts. The totals are not checked to add up, so played 10 with homeWin 3, awayWin 3 and
         * draw 2 is accepted.
         */
        public HeadToHead(List<Match> matchList, int played, int homeWin, int draw, int awayWin, int homeLocalTeamWin, int homeVisitorTeamWin, int awayLocalTeamWin, int awayVisitorTeamWin) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(matchList, "matchList");
            this.matchList = matchList;
            this.played = played;
            this.homeWin = homeWin;
            this.draw = draw;
            this.awayWin = awayWin;
            this.homeLocalTeamWin = homeLocalTeamWin;
            this.homeVisitorTeamWin = homeVisitorTeamWin;
            this.awayLocalTeamWin = awayLocalTeamWin;
            this.awayVisitorTeamWin = awayVisitorTeamWin;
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

    /**
     * Idle and Loading are single shared instances created when their class loads.
     */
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
