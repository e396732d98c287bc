package com.fenredor.sportsmyanmar.app.teamsquad;

import app.data.state.SquadState;
import app.interactor.SquadUseCase;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * The squad page: asks for a team's squad of one season and shows the states that come back.
 */
public interface TeamSquadView extends MvpView {
    /**
     * One item per request: a team id and that team's current season id.
     */
    Observable<SquadUseCase.GetSquadIntent> getSquadIntent();

    void render(SquadState viewState);
}
