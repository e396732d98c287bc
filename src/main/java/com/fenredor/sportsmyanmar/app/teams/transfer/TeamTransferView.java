/*
 * Contract between TeamTransferPresenter and its view: two request streams, a team id for the
 * first page and a URL for later pages, plus render for each resulting state.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import app.interactor.TeamTransferUseCase.GetTeamTransferIntent;
import app.data.state.TransfersState;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

public interface TeamTransferView extends MvpView {
   Observable<GetTeamTransferIntent> getTransferIntent();

   void render(TransfersState viewState);

   Observable<String> getLoadMoreIntent();
}
