/*
 * The contract the team-match presenter binds to: the view emits requests for match lists and
 * draws each MatchesState that results.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import app.interactor.MatchListUseCase;
import app.data.state.MatchesState;

public abstract interface TeamMatchView extends MvpView {
   void renderState(MatchesState viewState);

   Observable<MatchListUseCase.GetMatchIntent> getMatchIntent();
}
