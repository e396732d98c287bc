package com.fenredor.sportsmyanmar.app.ui.calendar.day;

import app.interactor.MatchStatsUseCase;

/**
 * Built by AppModule2's factory; no screen of this build resolves it, so it holds only what the factory hands it.
 */
public final class CalendarDayViewModel {
    private final MatchStatsUseCase source;

    /**
     * Keeps the use case as given; the field is final, so it is never replaced.
     */
    public CalendarDayViewModel(MatchStatsUseCase source) {
        this.source = source;
    }
}
