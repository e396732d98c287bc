/*
 * Closed set of states for a paged player list: two data-free singletons, an Error wrapping a
 * Throwable, and two page-carrying cases. Each page-carrying case holds a list of players plus the
 * URL of the next page. AppendedPage and Loaded have identical fields and accessors, so only the
 * class tells them apart, and consumers must branch on type rather than on content.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.Player;

import java.util.List;

public abstract class PlayersState {
    /**
     * Private, so only the nested classes can extend it.
     */
    private PlayersState() {}

    public static final class Idle extends PlayersState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends PlayersState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends PlayersState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }
    }

    public static final class AppendedPage extends PlayersState {
        private final List<Player> players;
        /**
         * Stored as passed, with no null or empty check here.
         */
        private final String nextPageUrl;

        public AppendedPage(List<Player> players, String nextPageUrl) {
            this.players = players;
            this.nextPageUrl = nextPageUrl;
        }

        public final List<Player> getPlayers() {
            return players;
        }

        public final String getNextPageUrl() {
            return nextPageUrl;
        }
    }

    public static final class Loaded extends PlayersState {
        private final List<Player> players;
        private final String nextPageUrl;

        public Loaded(List<Player> players, String nextPageUrl) {
            this.players = players;
            this.nextPageUrl = nextPageUrl;
        }

        public final List<Player> getPlayers() {
            return players;
        }

        public final String getNextPageUrl() {
            return nextPageUrl;
        }
    }
}
