package com.fenredor.sportsmyanmar.app.leagues;

import h.z.c.l_2;
import h.z.d.j_2;
import h.z.d.p;

/**
 * Function reference to LeaguesView.getCountriesIntent, used as the binder for the countries load
 * intent.
 */
final class CountriesIntentFunction extends h.z.d.i_2 implements l_2<LeaguesView, f.a.g_2<Object>> {
    public static final CountriesIntentFunction INSTANCE = new CountriesIntentFunction();

    @Override
    public final String getName() {
        return "getCountriesIntent";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return p.a(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        return "getCountriesIntent()Lio/reactivex/Observable;";
    }

    CountriesIntentFunction() {
        // Arity 1: the only argument is the view.
        super(1);
    }

    @Override
    public final f.a.g_2<Object> invoke(LeaguesView leaguesView) {
        j_2.b(leaguesView, "p1");
        return leaguesView.getCountriesIntent();
    }
}
