/*
 * Closed set of states for a squad list, with two data-free singletons, Loaded holding a List of
 * Squad, and Error holding a Throwable. The private base constructor keeps the subclasses to those
 * nested here.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.Squad;

import java.util.List;

public abstract class SquadState {
    private SquadState() {}

    public static final class Idle extends SquadState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends SquadState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    public static final class Loaded extends SquadState {
        /**
         * Holds the caller's list reference directly, so later changes to that list show through
         * getSquad.
         */
        private final List<Squad> squad;

        public Loaded(List<Squad> squad) {
            this.squad = squad;
        }

        public final List<Squad> getSquad() {
            return squad;
        }
    }

    public static final class Error extends SquadState {
        private final Throwable throwable;

        public Error(Throwable throwable) {
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return throwable;
        }
    }
}
