/*
 * The contract the team-season presenter binds to: the view emits requests for a team's season and
 * draws each TeamFollowState that results.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import app.interactor.TeamSeasonUseCase;
import app.data.state.TeamFollowState;

public abstract interface TeamSeasonView extends MvpView {
   void renderState(TeamFollowState viewState);

   Observable<TeamSeasonUseCase.GetTeamSeasonIntent> getTeamSeasonIntent();
}
