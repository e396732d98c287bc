package com.fenredor.sportsmyanmar.app.features.player;

import app.interactor.PlayerDetailsUseCase;

import f.a.g_2;

import h.z.c.l_2;
import h.z.d.i_2;
import h.z.d.j_2;

/**
 * Reads a view's request stream by calling playerDetailsIntent. It keeps no state, so the single
 * INSTANCE serves every presenter that uses it.
 */
final class GetIntentFunction extends i_2 implements l_2<PlayerDetailsView, g_2<PlayerDetailsUseCase.GetPlayerDetailsIntent>> {
    @Override
    public final String getName() {
        return "getPlayerDetailsIntent";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return h.z.d.p.a(PlayerDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "getPlayerDetailsIntent()Lio/reactivex/Observable;";
    }

    public static final GetIntentFunction INSTANCE = new GetIntentFunction();

    @Override
    public final g_2<PlayerDetailsUseCase.GetPlayerDetailsIntent> invoke(PlayerDetailsView p1) {
        j_2.b(p1, "p1");
        return p1.playerDetailsIntent();
    }

    GetIntentFunction() {
        super(1);
    }
}
