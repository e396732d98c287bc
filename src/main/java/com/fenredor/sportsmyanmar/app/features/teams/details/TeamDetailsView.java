/*
 * Contract between activity and presenter: the view emits team ids to load and renders the
 * resulting states.
 */
package com.fenredor.sportsmyanmar.app.features.teams.details;

import app.data.state.TeamDetailState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface TeamDetailsView extends MvpView {
    Observable<String> getTeamDetails();
    void render(TeamDetailState viewState);
}
