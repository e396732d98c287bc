/*
 * Closed four-case state for team results: two data-free singletons, an Error wrapping a
 * Throwable, and Loaded holding a list of teams beside a list of results. The two lists are stored
 * as passed and are independent of each other; nothing here links a result to a team.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.Result;
import com.fenredor.sportsmyanmar.data.model.team.Team;

import java.util.List;

public abstract class TeamResultsState {
    /**
     * Private, so only the nested classes can extend it.
     */
    private TeamResultsState() {}

    public static final class Idle extends TeamResultsState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends TeamResultsState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends TeamResultsState {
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

    public static final class Loaded extends TeamResultsState {
        private final List<Team> dataList;
        private final List<Result> resultList;

        public Loaded(List<Team> dataList, List<Result> resultList) {
            this.dataList = dataList;
            this.resultList = resultList;
        }

        public final List<Team> getDataList() {
            return dataList;
        }

        /**
         * getTeams and getDataList return the same list; likewise, getResults and getResultList
         * return the same list.
         */
        public final List<Team> getTeams() {
            return dataList;
        }

        public final List<Result> getResultList() {
            return resultList;
        }

        public final List<Result> getResults() {
            return resultList;
        }
    }
}
