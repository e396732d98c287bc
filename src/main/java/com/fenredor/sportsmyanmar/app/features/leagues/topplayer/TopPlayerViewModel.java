package com.fenredor.sportsmyanmar.app.features.leagues.topplayer;

import app.interactor.TopPlayerUseCase;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class TopPlayerViewModel {
    private final TopPlayerUseCase source;

    /**
     * Stores the use case exactly as handed in; null is not rejected.
     */
    public TopPlayerViewModel(TopPlayerUseCase source) {
        this.source = source;
    }
}
