package com.fenredor.sportsmyanmar.app.features.matches.details;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import app.interactor.MatchDetailsUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.MatchDetailsViewState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns each match id from the view into a fetch and renders whatever states that fetch emits.
 */
public final class MatchDetailsPresenter extends MviBasePresenter<MatchDetailsView, MatchDetailsViewState> {

    private final MatchDetailsUseCase interactor;

    public MatchDetailsPresenter(final MatchDetailsUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        Observable<MatchDetailsViewState> matchDetailsIntent =
                intent(MatchDetailsView::getMatchDetails).flatMap(new Function<String, Observable<MatchDetailsViewState>>() {
                    @Override
                    public Observable<MatchDetailsViewState> apply(String it) {
                        return interactor.fetchMatchDetails(it);
                    }
                });
        subscribeViewState(matchDetailsIntent, MatchDetailsView::render);
    }
}
