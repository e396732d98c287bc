/*
 * Closed set of six states for a paged transfer list: three data-free singletons (Idle, Loading,
 * NetworkError), an Error wrapping a Throwable, and two page-carrying cases. Each page-carrying
 * case holds a list of transfers with the next page's URL. NetworkError is separate from Error and
 * carries no cause, so a consumer that handles only Error will miss it. AppendedPage and Loaded
 * have identical fields and accessors, so only the class tells them apart.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.TeamTransfer;

import java.util.List;

public abstract class TransfersState {
    private TransfersState() {}

    public static final class Idle extends TransfersState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends TransfersState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class NetworkError extends TransfersState {
        /**
         * Shared single instance, which can be matched by identity or by instanceof.
         */
        public static final NetworkError INSTANCE = new NetworkError();

        private NetworkError() {}
    }

    public static final class Error extends TransfersState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        /**
         * Alias of getThrowable.
         */
        public final Throwable getError() {
            return throwable;
        }
    }

    public static final class AppendedPage extends TransfersState {
        private final List<TeamTransfer> dataList;
        private final String nextPageUrl;

        public AppendedPage(List<TeamTransfer> dataList, String nextPageUrl) {
            this.dataList = dataList;
            this.nextPageUrl = nextPageUrl;
        }

        public final List<TeamTransfer> getDataList() {
            return dataList;
        }

        /**
         * Returns the same list as getDataList under a second name.
         */
        public final List<TeamTransfer> getTransfers() {
            return dataList;
        }

        public final String getNextPageUrl() {
            return nextPageUrl;
        }
    }

    public static final class Loaded extends TransfersState {
        private final List<TeamTransfer> dataList;
        /**
         * Stored as given, with no null or empty check.
         */
        private final String nextPageUrl;

        public Loaded(List<TeamTransfer> dataList, String nextPageUrl) {
            this.dataList = dataList;
            this.nextPageUrl = nextPageUrl;
        }

        public final List<TeamTransfer> getDataList() {
            return dataList;
        }

        public final List<TeamTransfer> getTransfers() {
            return dataList;
        }

        public final String getNextPageUrl() {
            return nextPageUrl;
        }
    }
}
