package com.fenredor.sportsmyanmar.app.leagues;

import com.fenredor.sportsmyanmar.domain.viewstate.LeaguesViewState;

import h.t;
import h.z.c.p;
import h.z.d.j_2;

/**
 * Function reference to LeaguesView.render as a two-argument function; the name, owner and
 * signature only describe that reference.
 */
final class RenderLeaguesFunction extends h.z.d.i_2 implements p<LeaguesView, LeaguesViewState, t> {
    public static final RenderLeaguesFunction INSTANCE = new RenderLeaguesFunction();

    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return h.z.d.p.a(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/LeaguesViewState;)V";
    }

    RenderLeaguesFunction() {
        super(2);
    }

    @Override
    public final t invoke(LeaguesView leaguesView, LeaguesViewState leaguesViewState) {
        // Both arguments must be non-null; the checks run before render is reached.
        j_2.b(leaguesView, "p1");
        j_2.b(leaguesViewState, "p2");
        leaguesView.render(leaguesViewState);
        // Returns the unit value because render itself returns nothing.
        return t.a;
    }
}
