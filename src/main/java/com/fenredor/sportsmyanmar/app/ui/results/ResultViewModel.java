package com.fenredor.sportsmyanmar.app.ui.results;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class ResultViewModel {
    private final ResultRepository source;

    /**
     * Keeps the repository as given; the field is final, never replaced.
     */
    public ResultViewModel(ResultRepository source) {
        this.source = source;
    }
}
