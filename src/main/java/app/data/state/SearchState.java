/*
 * Four closed cases for a search result list: two data-free singletons, an Error wrapping a
 * Throwable, and Success carrying the list of search items. Unlike in the sibling types, the data
 * case is named Success rather than Loaded, so instanceof checks must use that name.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.search.SearchItem;

import java.util.List;

public abstract class SearchState {
    private SearchState() {}

    public static final class Idle extends SearchState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends SearchState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends SearchState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        /**
         * Returns the same reference as getThrowable under a second name.
         */
        public final Throwable getError() {
            return throwable;
        }
    }

    public static final class Success extends SearchState {
        private final List<SearchItem> dataList;

        public Success(List<SearchItem> dataList) {
            this.dataList = dataList;
        }

        public final List<SearchItem> getDataList() {
            return dataList;
        }
    }
}
