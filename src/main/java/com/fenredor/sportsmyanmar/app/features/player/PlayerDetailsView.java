package com.fenredor.sportsmyanmar.app.features.player;

import app.interactor.PlayerDetailsUseCase;
import app.data.state.PlayerState;

import f.a.g_2;

/**
 * Contract between activity and presenter: one request stream out, states rendered in.
 */
public interface PlayerDetailsView extends d.b.a.f.b_2 {
    g_2<PlayerDetailsUseCase.GetPlayerDetailsIntent> playerDetailsIntent();

    void render(PlayerState viewState);
}
