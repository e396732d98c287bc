package com.fenredor.sportsmyanmar.app.teamsquad;

import app.data.state.SquadState;
import app.interactor.SquadUseCase;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

import io.reactivex.Observable;

/**
 * Each squad request from the view goes to SquadUseCase (player/team/{t}/season/{s}), and each
 * state it gives goes to render.
 */
public final class TeamSquadPresenter extends MviBasePresenter<TeamSquadView, SquadState> {
    private final SquadUseCase interactor;

    public TeamSquadPresenter(SquadUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // flatMap runs every request to its end, so states of overlapping requests can interleave.
        Observable<SquadState> states = intent(TeamSquadView::getSquadIntent).flatMap(interactor::execute);
        // Mosby keeps the latest state and renders it again when the view reattaches.
        subscribeViewState(states, TeamSquadView::render);
    }
}
