package com.fenredor.sportsmyanmar.app.features.live.details;

import h.t;
import h.z.c.p;
import h.z.d.i_2;
import h.z.d.j_2;

import app.data.state.MatchDetailsState;

/**
 * Function object standing for MatchDetailsView.render; it takes the view and a state, calls
 * render and returns the unit value.
 */
final class RenderReference extends i_2 implements p<MatchDetailsView, MatchDetailsState, t> {
    public static final RenderReference INSTANCE = new RenderReference();

    RenderReference() {
        super(2);
    }

    @Override
    public final t invoke(MatchDetailsView matchDetailsView, MatchDetailsState matchDetailsState) {
        j_2.b(matchDetailsView, "p1");
        j_2.b(matchDetailsState, "p2");
        matchDetailsView.render(matchDetailsState);
        return t.a;
    }

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return h.z.d.p.a(MatchDetailsView.class);
    }

    /**
     * The descriptor names a different state type than the one invoke receives, so it cannot be
     * relied on to match the real parameter.
     */
    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/MatchDetailsViewState;)V";
    }
}
