/*
 * Contract the presenter binds to: playerDetailsIntent supplies the requests to load a player, and
 * render receives each resulting state.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import app.interactor.PlayerDetailsUseCase;
import app.data.state.PlayerState;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PlayerDetailsView extends MvpView {
    Observable<PlayerDetailsUseCase.GetPlayerDetailsIntent> playerDetailsIntent();

    void render(PlayerState viewState);
}
