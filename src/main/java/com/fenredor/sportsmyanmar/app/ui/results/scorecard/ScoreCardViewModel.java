package com.fenredor.sportsmyanmar.app.ui.results.scorecard;

import app.interactor.LeagueDataUseCase;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class ScoreCardViewModel {
    private final LeagueDataUseCase source;

    /**
     * Keeps the use case as given; the field is final, never replaced.
     */
    public ScoreCardViewModel(LeagueDataUseCase source) {
        this.source = source;
    }
}
