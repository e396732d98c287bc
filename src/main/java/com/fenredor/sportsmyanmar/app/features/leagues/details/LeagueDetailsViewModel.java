package com.fenredor.sportsmyanmar.app.features.leagues.details;

import app.data.state.LeagueState;
import app.interactor.LeagueDataUseCase;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;

/**
 * Presenter of the league details screen (AppModule2 names it LeagueDetailsViewModel): each league
 * id from the view is loaded through LeagueDataUseCase.loadLeagueDetails and every resulting state
 * goes to render.
 */
public final class LeagueDetailsViewModel extends MviBasePresenter<LeagueDetailsView, LeagueState> {
    private final LeagueDataUseCase interactor;

    public LeagueDetailsViewModel(LeagueDataUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // flatMap starts a separate load for each id, so an id sent while a load is running leaves
        // both running and their states interleave.
        Observable<LeagueState> league = intent(LeagueDetailsView::getLeagueDetails).flatMap(interactor::loadLeagueDetails);
        // Mosby replays the last state on reattach, so a kept Success can reach render a second
        // time.
        subscribeViewState(league, LeagueDetailsView::render);
    }
}
