/*
 * Closed four-case state for a list of teams: two data-free singletons, an Error case, and Loaded
 * holding the teams.
 */
package app.data.state;

import com.fenredor.sportsmyanmar.data.model.team.Team;

import java.util.List;

public abstract class TeamsState {
    private TeamsState() {}

    public static final class Idle extends TeamsState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Loading extends TeamsState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {}
    }

    /**
     * Consumers can only detect that this case occurred. Unlike the Error types of the sibling
     * states, it has no getter for any cause.
     */
    public static final class Error extends TeamsState {
        // The throwable is accepted but not kept.
        public Error(Throwable throwable) {
        }
    }

    /**
     * Loaded holds the teams as given.
     */
    public static final class Loaded extends TeamsState {
        private final List<Team> teams;

        public Loaded(List<Team> teams) {
            this.teams = teams;
        }

        public final List<Team> getTeams() {
            return teams;
        }
    }
}
