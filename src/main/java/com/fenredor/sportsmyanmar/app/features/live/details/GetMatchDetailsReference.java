package com.fenredor.sportsmyanmar.app.features.live.details;

import f.a.g_2;

import h.z.c.l_2;
import h.z.d.i_2;
import h.z.d.j_2;
import h.z.d.p;

/**
 * Function object standing for MatchDetailsView.getMatchDetails, returning the view's stream of
 * match identifiers as strings.
 */
final class GetMatchDetailsReference extends i_2 implements l_2<MatchDetailsView, g_2<String>> {
    public static final GetMatchDetailsReference INSTANCE = new GetMatchDetailsReference();

    GetMatchDetailsReference() {
        super(1);
    }

    @Override
    public final g_2<String> invoke(MatchDetailsView matchDetailsView) {
        j_2.b(matchDetailsView, "p1");
        return matchDetailsView.getMatchDetails();
    }

    @Override
    public final String getName() {
        return "getMatchDetails";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return p.a(MatchDetailsView.class);
    }

    @Override
    public final String getSignature() {
        return "getMatchDetails()Lio/reactivex/Observable;";
    }
}
