/*
 * Represents paged match loading as one of five nested states. Paged and Loaded both hold a match
 * list and a next page url, and Error holds a Throwable. Idle and Loading are singletons. Unlike
 * in LiveTickerState, the next page url is not null-checked, so it may be null and readers must
 * allow for that. The private base constructor restricts subclasses to these five nested classes.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.match.Match;

import java.util.List;

public abstract class MatchListState {
    private MatchListState() {
    }

    public static final class Paged extends MatchListState {
        private final List<Match> matches;
        private final String nextPageUrl;

        public final List<Match> getMatches() {
            return this.matches;
        }

        public final String getNextPageUrl() {
            return this.nextPageUrl;
        }

        /**
         * Only dataList is checked; a null nextPageUrl is stored and comes back as null from
         * getNextPageUrl.
         */
        public Paged(List<Match> dataList, String nextPageUrl) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            this.matches = dataList;
            this.nextPageUrl = nextPageUrl;
        }
    }

    /**
     * Identical to Paged in fields and checks; only the class tells them apart.
     */
    public static final class Loaded extends MatchListState {
        private final List<Match> matches;
        private final String nextPageUrl;

        public final List<Match> getMatches() {
            return this.matches;
        }

        public final String getNextPageUrl() {
            return this.nextPageUrl;
        }

        public Loaded(List<Match> dataList, String nextPageUrl) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            this.matches = dataList;
            this.nextPageUrl = nextPageUrl;
        }
    }

    public static final class Error extends MatchListState {
        private final Throwable throwable;

        public final Throwable getThrowable() {
            return this.throwable;
        }

        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            this.throwable = throwable;
        }
    }

    public static final class Idle extends MatchListState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends MatchListState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }


}
