/*
 * Closed four-case state for a top-player list: two data-free singletons, an Error wrapping a
 * Throwable, and Loaded holding a list of TopPlayer entries as passed, without copying.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.league.TopPlayer;

import java.util.List;

public abstract class TopPlayersState {
    private TopPlayersState() {}

    public static final class Idle extends TopPlayersState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends TopPlayersState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends TopPlayersState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        /**
         * Second name for getThrowable, returning the same object.
         */
        public final Throwable getError() {
            return throwable;
        }
    }

    public static final class Loaded extends TopPlayersState {
        private final List<TopPlayer> dataList;

        public Loaded(List<TopPlayer> dataList) {
            this.dataList = dataList;
        }

        public final List<TopPlayer> getDataList() {
            return dataList;
        }

        /**
         * Returns the same list as getDataList, so changes made through either are seen by both
         * and by whoever built the state.
         */
        public final List<TopPlayer> getTopPlayers() {
            return dataList;
        }
    }
}
