/*
 * View contract for the league presenter: getTeams supplies strings to load, and render receives
 * each resulting state.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import app.data.state.TeamsState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface TeamsLeagueView extends MvpView {

    Observable<String> getTeams();

    void render(TeamsState renderState);
}
