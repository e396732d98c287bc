/*
 * Closed four-case state for one team's details: two data-free singletons, an Error wrapping a
 * Throwable, and Loaded holding a single Team reference.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.Team;

public abstract class TeamDetailState {
    private TeamDetailState() {}

    public static final class Idle extends TeamDetailState {
        /**
         * Single shared instance, so identity comparison with INSTANCE works; the private
         * constructor below stops other instances.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends TeamDetailState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Error extends TeamDetailState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        /**
         * Returns the same value as getThrowable.
         */
        public final Throwable getError() {
            return throwable;
        }
    }

    public static final class Loaded extends TeamDetailState {
        private final Team team;

        /**
         * There is no null check, so Loaded may hold null.
         */
        public Loaded(Team team) {
            this.team = team;
        }

        public final Team getTeam() {
            return team;
        }
    }
}
