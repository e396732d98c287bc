package com.fenredor.sportsmyanmar.app.ui.news;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class NewsListViewModel {
    private final NewsListRepository source;

    /**
     * Keeps the repository as given; the field is final, never replaced.
     */
    public NewsListViewModel(NewsListRepository source) {
        this.source = source;
    }
}
