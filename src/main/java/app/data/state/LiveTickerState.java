package app.data.state;

import com.fenredor.sportsmyanmar.data.model.match.LiveTicker;

import java.util.List;

/**
 * Closed hierarchy of ticker load states.
 */
public abstract class LiveTickerState {
    private LiveTickerState() {
    }

    // The arguments of these states are only null-checked, not kept.
    public static final class Refreshed extends LiveTickerState {
        /**
         * A null list or null nextPageUrl throws here, even though neither value is kept.
         */
        public Refreshed(List<LiveTicker> dataList, String nextPageUrl) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nextPageUrl, "nextPageUrl");
        }
    }

    public static final class Loaded extends LiveTickerState {
        public Loaded(List<LiveTicker> dataList, String nextPageUrl) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataList, "dataList");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(nextPageUrl, "nextPageUrl");
        }
    }

    /**
     * The throwable is checked and then dropped, so observers cannot read the cause.
     */
    public static final class Error extends LiveTickerState {
        public Error(Throwable throwable) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        }
    }

    /**
     * Idle and Loading are singletons.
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
