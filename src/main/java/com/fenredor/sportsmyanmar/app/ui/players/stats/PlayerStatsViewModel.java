package com.fenredor.sportsmyanmar.app.ui.players.stats;

import app.interactor.LeagueDataUseCase;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class PlayerStatsViewModel {
    private final LeagueDataUseCase source;

    /**
     * Keeps the use case as given; the field is final, never replaced.
     */
    public PlayerStatsViewModel(LeagueDataUseCase source) {
        this.source = source;
    }
}
