package com.fenredor.sportsmyanmar.app.ui.teams.roster;

import app.interactor.LeagueDataUseCase;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class TeamRosterViewModel {
    private final LeagueDataUseCase source;

    /**
     * Keeps the use case as given; the field is final, never replaced.
     */
    public TeamRosterViewModel(LeagueDataUseCase source) {
        this.source = source;
    }
}
