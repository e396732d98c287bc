package com.fenredor.sportsmyanmar.app.matches.league;

import app.data.state.RoundStageState;
import app.interactor.LeagueDataUseCase;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;

/**
 * Loads a season's rounds (round-stage/season) and a round's matches (match-round-stage) through
 * LeagueDataUseCase; both streams go to render in arrival order.
 */
public final class LeagueMatchesPresenter extends MviBasePresenter<LeagueMatchesView, RoundStageState> {
    private final LeagueDataUseCase interactor;

    public LeagueMatchesPresenter(LeagueDataUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // Both use flatMap, so a newer request never cancels an older one.
        Observable<RoundStageState> rounds = intent(LeagueMatchesView::getRoundStagesIntent).flatMap(interactor::loadRoundStages);
        Observable<RoundStageState> matches = intent(LeagueMatchesView::getMatchesIntent).flatMap(interactor::loadMatches);
        // One state stream carries both replies, so render tells rounds from matches by the
        // state's type.
        subscribeViewState(Observable.merge(rounds, matches), LeagueMatchesView::render);
    }
}
