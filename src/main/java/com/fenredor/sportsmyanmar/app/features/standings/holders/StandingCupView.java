/*
 * Contract between fragment and presenter: the fragment supplies a stream of season ids and
 * receives each resulting state in render.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import app.data.state.StandingsState;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface StandingCupView extends MvpView {
    Observable<String> getStandingCup();

    void render(StandingsState viewState);
}
