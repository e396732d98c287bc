package com.fenredor.sportsmyanmar.app.ui.teams.match;

import d.b.a.f.b_2;

import io.reactivex.Observable;

import app.interactor.MatchListUseCase;
import app.data.state.MatchesState;

/**
 * View contract: emits GetMatchIntent requests and renders MatchesState.
 */
public abstract interface TeamMatchView extends b_2 {
   void renderState(MatchesState viewState);

   Observable<MatchListUseCase.GetMatchIntent> getMatchIntent();
}
