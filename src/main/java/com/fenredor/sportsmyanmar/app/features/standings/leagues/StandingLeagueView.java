/*
 * Contract between the standings screen and its presenter: an Observable of season ids, and render
 * for each state.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import app.data.state.TeamResultsState;

import io.reactivex.Observable;

public interface StandingLeagueView extends MvpView {

   Observable<String> getStandingLeague();

   void render(TeamResultsState viewState);
}
