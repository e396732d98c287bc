/*
 * Contract the presenter drives: country ids come from getLeagueByCountry, and each resulting
 * state goes to render.
 */
package com.fenredor.sportsmyanmar.app.features.leagues.listing;

import app.data.state.LeagueListState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface LeaguesListingView extends MvpView {
    void render(LeagueListState viewState);

    Observable<String> getLeagueByCountry();
}
