package com.fenredor.sportsmyanmar.app.ui.teamstats;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class TeamStatsViewModel {
    private final TeamStatsRepository source;

    /**
     * Keeps the repository as given; the field is final, never replaced.
     */
    public TeamStatsViewModel(TeamStatsRepository source) {
        this.source = source;
    }
}
