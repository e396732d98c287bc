/*
 * Uses Mosby's MVI presenter to turn the strings a MatchDetailsView emits into MatchDetailsState
 * values, which it hands back to the view's render method. The only field is the injected use
 * case. Mosby keeps the state stream and re-delivers the latest state to a view that reattaches.
 */
package com.fenredor.sportsmyanmar.app.features.matches.details;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import app.interactor.MatchDetailsUseCase;
import app.data.state.MatchDetailsState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class MatchDetailsPresenter extends MviBasePresenter<MatchDetailsView, MatchDetailsState> {

    private final MatchDetailsUseCase interactor;

    public MatchDetailsPresenter(final MatchDetailsUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        Observable<MatchDetailsState> matchDetailsIntent =
                intent(MatchDetailsView::getMatchDetails).flatMap(new Function<String, Observable<MatchDetailsState>>() {
                    @Override
                    public Observable<MatchDetailsState> apply(String it) {
                        return interactor.fetchMatchDetails(it);
                    }
                });
        subscribeViewState(matchDetailsIntent, MatchDetailsView::render);
    }
}
