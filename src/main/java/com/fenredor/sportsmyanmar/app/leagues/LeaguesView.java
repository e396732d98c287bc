/*
 * The contract the leagues screen fulfils: three intent streams the presenter turns into loads,
 * and render, which receives each resulting state.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import app.interactor.LeagueDataUseCase;
import app.data.state.LeagueCountryState;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface LeaguesView extends MvpView {

    Observable<Object> getTrendingLeaguesIntent();

    Observable<Object> getCountriesIntent();

    Observable<LeagueDataUseCase.GetCountriesMoreIntent> getCountriesMoreIntent();

    void render(LeagueCountryState viewState);
}
