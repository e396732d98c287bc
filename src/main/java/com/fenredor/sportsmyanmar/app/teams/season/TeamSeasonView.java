package com.fenredor.sportsmyanmar.app.teams.season;

import d.b.a.f.b_2;

import io.reactivex.Observable;

import app.interactor.TeamSeasonUseCase;
import app.data.state.TeamFollowState;

/**
 * View contract: emits GetTeamSeasonIntent requests and renders TeamFollowState.
 */
public abstract interface TeamSeasonView extends b_2 {
   void renderState(TeamFollowState viewState);

   Observable<TeamSeasonUseCase.GetTeamSeasonIntent> getTeamSeasonIntent();
}
