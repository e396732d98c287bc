/*
 * Closed four-case state for following a team: two data-free singletons, Followed, and Error
 * wrapping a Throwable. Followed stores nothing, so consumers learn only that the case occurred,
 * not which team it concerned. Two Followed objects never compare equal, because equals is not
 * overridden.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.Team;

public abstract class TeamFollowState {
    private TeamFollowState() {}

    public static final class Idle extends TeamFollowState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends TeamFollowState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Followed extends TeamFollowState {
        // The team is accepted but not kept.
        public Followed(Team team) {
        }
    }

    public static final class Error extends TeamFollowState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }

        public final Throwable getError() {
            return throwable;
        }
    }
}
