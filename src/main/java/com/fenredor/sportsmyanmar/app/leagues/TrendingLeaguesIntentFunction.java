package com.fenredor.sportsmyanmar.app.leagues;

import h.z.c.l_2;
import h.z.d.j_2;
import h.z.d.p;

/**
 * Function reference to LeaguesView.getTrendingLeaguesIntent, used as the binder for the trending
 * leagues load.
 */
final class TrendingLeaguesIntentFunction extends h.z.d.i_2 implements l_2<LeaguesView, f.a.g_2<Object>> {
    public static final TrendingLeaguesIntentFunction INSTANCE = new TrendingLeaguesIntentFunction();

    @Override
    public final String getName() {
        return "getTrendingLeaguesIntent";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return p.a(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        return "getTrendingLeaguesIntent()Lio/reactivex/Observable;";
    }

    TrendingLeaguesIntentFunction() {
        super(1);
    }

    @Override
    public final f.a.g_2<Object> invoke(LeaguesView leaguesView) {
        // The view must be non-null before its intent stream is read.
        j_2.b(leaguesView, "p1");
        return leaguesView.getTrendingLeaguesIntent();
    }
}
