/*
 * Represents a league list request as one of four states. Success holds its leagues, Error holds a
 * Throwable, and Idle and Loading are shared singletons. The private base constructor keeps these
 * four the only subclasses.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.league.League;

import java.util.List;

public abstract class LeagueListState {
    private LeagueListState() {
    }

    public static final class Success extends LeagueListState {
        private final List<League> leagues;

        public final List<League> getLeagues() {
            return this.leagues;
        }

        /**
         * The list is null-checked, so getLeagues never returns null; it is stored without
         * copying.
         */
        public Success(List<League> leagueList) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(leagueList, "leagueList");
            this.leagues = leagueList;
        }
    }

    public static final class Error extends LeagueListState {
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
     * Each singleton is created once when its class loads, so comparing with == against INSTANCE
     * identifies it.
     */
    public static final class Idle extends LeagueListState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
        }
    }

    public static final class Loading extends LeagueListState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }


}
