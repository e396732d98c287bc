/*
 * Closed four-case state for standings: two data-free singletons, an Error wrapping a Throwable,
 * and Loaded pairing a list of groups with a list of results. Both lists are held as passed, with
 * no check that they match in size or order, so consumers must treat them as independent.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.league.Group;
import com.fenredor.sportsmyanmar.data.model.team.Result;

import java.util.List;

public abstract class StandingsState {
    /**
     * Private, so no class outside this file can subclass it.
     */
    private StandingsState() {}

    public static final class Idle extends StandingsState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends StandingsState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends StandingsState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        /**
         * Alias of getThrowable; both return the stored throwable.
         */
        public final Throwable getError() {
            return throwable;
        }
    }

    public static final class Loaded extends StandingsState {
        private final List<Group> groups;
        private final List<Result> results;

        public Loaded(List<Group> groups, List<Result> results) {
            this.groups = groups;
            this.results = results;
        }

        public final List<Group> getGroups() {
            return groups;
        }

        public final List<Result> getResults() {
            return results;
        }
    }
}
