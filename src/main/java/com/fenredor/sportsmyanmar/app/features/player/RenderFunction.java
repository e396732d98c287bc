package com.fenredor.sportsmyanmar.app.features.player;

import app.data.state.PlayerState;

import h.t;
import h.z.c.p;
import h.z.d.i_2;
import h.z.d.j_2;

/**
 * Forwards a state to PlayerDetailsView.render. The name, owner and signature describe that
 * target, and the single shared INSTANCE holds no state.
 */
final class RenderFunction extends i_2 implements p<PlayerDetailsView, PlayerState, t> {
    public static final RenderFunction INSTANCE = new RenderFunction();

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return h.z.d.p.a(PlayerDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/PlayerDetailsViewState;)V";
    }

    @Override
    public final t invoke(PlayerDetailsView p1, PlayerState p2) {
        j_2.b(p1, "p1");
        j_2.b(p2, "p2");
        p1.render(p2);
        return t.a;
    }

    RenderFunction() {
        super(2);
    }
}
