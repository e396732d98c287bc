package com.fenredor.sportsmyanmar.app.features.teams.details;

import com.fenredor.sportsmyanmar.domain.viewstate.TeamDetailsViewState;

import d.b.a.f.b_2;

import io.reactivex.Observable;

/**
 * The contract between the activity and the presenter: a stream of team ids going out, and
 * rendering of the states that come back.
 */
public interface TeamDetailsView extends b_2 {
    Observable<String> getTeamDetails();
    void render(TeamDetailsViewState viewState);
}
