package com.fenredor.sportsmyanmar.app.features.leagues.details;

import app.data.state.LeagueState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

/**
 * Contract between the league details screen and its presenter: league ids in, states out.
 */
public interface LeagueDetailsView extends MvpView {

    /**
     * Each emitted id requests that league (league/{id}).
     */
    Observable<String> getLeagueDetails();

    /**
     * Called for every state in turn; after a reattach the last state arrives again.
     */
    void render(LeagueState viewState);
}
