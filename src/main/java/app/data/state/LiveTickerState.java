/*
 * Represents live-ticker loading as one of five nested states. Refreshed and Loaded each carry a
 * LiveTicker list and a next page url, and Error carries a Throwable. Idle and Loading are shared
 * singletons. The two list states have identical fields and checks, so the class chosen is the
 * only thing that tells them apart. The private base constructor keeps the cases to these five
 * nested classes.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.match.LiveTicker;

import java.util.List;

public abstract class LiveTickerState {
    private LiveTickerState() {
    }

    // The arguments of these states are null-checked and kept.
    public static final class Refreshed extends LiveTickerState {
        private final List<LiveTicker> dataList;
        private final String nextPageUrl;

        public final List<LiveTicker> getDataList() {
            return this.dataList;
        }

        /**
         * Never returns null, because the constructor rejects a null value.
         */
        public final String getNextPageUrl() {
            return this.nextPageUrl;
        }

        /**
         * A null list or null nextPageUrl throws here.
         */
        public Refreshed(List<LiveTicker> dataList, String nextPageUrl) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nextPageUrl, "nextPageUrl");
            this.dataList = dataList;
            this.nextPageUrl = nextPageUrl;
        }
    }

    /**
     * Same fields and null checks as Refreshed, so nextPageUrl is required here too, unlike in
     * MatchListState.Loaded.
     */
    public static final class Loaded extends LiveTickerState {
        private final List<LiveTicker> dataList;
        private final String nextPageUrl;

        public final List<LiveTicker> getDataList() {
            return this.dataList;
        }

        public final String getNextPageUrl() {
            return this.nextPageUrl;
        }

        public Loaded(List<LiveTicker> dataList, String nextPageUrl) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nextPageUrl, "nextPageUrl");
            this.dataList = dataList;
            this.nextPageUrl = nextPageUrl;
        }
    }

    /**
     * The throwable is checked and kept, so observers can read the cause.
     */
    public static final class Error extends LiveTickerState {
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
     * Idle and Loading carry no data and are each created once when their class loads.
     */
    public static final class Idle extends LiveTickerState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends LiveTickerState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }


}
