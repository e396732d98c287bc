/*
 * Binds the view's team-pair intent to HeadToHeadUseCase. Each request emitted by getHeadToHead is
 * turned into the use case's stream of MatchState values, and subscribeViewState delivers every
 * state to HeadToHeadView.render.
 */
package com.fenredor.sportsmyanmar.app.matches.headtohead;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.fenredor.sportsmyanmar.data.model.request.MatchHeadToHeadRequest;
import app.data.state.MatchState;
import app.interactor.HeadToHeadUseCase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns each pair of teams from the view into a head-to-head fetch and renders its states.
 */
public final class HeadToHeadPresenter extends MviBasePresenter<HeadToHeadView, MatchState> {

    private final HeadToHeadUseCase interactor;

    public HeadToHeadPresenter(final HeadToHeadUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // flatMap keeps earlier fetches running when a new request arrives, so states from two
        // overlapping requests can interleave.
        Observable<MatchState> headToHeadIntent =
                intent(HeadToHeadView::getHeadToHead).flatMap(new Function<MatchHeadToHeadRequest, Observable<MatchState>>() {
                    @Override
                    public Observable<MatchState> apply(MatchHeadToHeadRequest it) {
                        return interactor.loadHeadToHead(it);
                    }
                });
        subscribeViewState(headToHeadIntent, HeadToHeadView::render);
    }
}
