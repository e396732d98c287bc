package com.fenredor.sportsmyanmar.app.leagues;

import app.interactor.LeagueDataUseCase;

import h.z.c.l_2;
import h.z.d.j_2;
import h.z.d.p;

/**
 * Function reference to LeaguesView.getCountriesMoreIntent; its items are the requests the
 * presenter hands to loadMoreCountries.
 */
final class CountriesMoreIntentFunction extends h.z.d.i_2 implements l_2<LeaguesView, f.a.g_2<LeagueDataUseCase.GetCountriesMoreIntent>> {
    public static final CountriesMoreIntentFunction INSTANCE = new CountriesMoreIntentFunction();

    @Override
    public final String getName() {
        return "getCountriesMoreIntent";
    }

    @Override
    public final h.b0.d_2 getOwner() {
        return p.a(LeaguesView.class);
    }

    @Override
    public final String getSignature() {
        return "getCountriesMoreIntent()Lio/reactivex/Observable;";
    }

    CountriesMoreIntentFunction() {
        super(1);
    }

    @Override
    public final f.a.g_2<LeagueDataUseCase.GetCountriesMoreIntent> invoke(LeaguesView leaguesView) {
        // The view must be non-null; the returned stream is passed on as is.
        j_2.b(leaguesView, "p1");
        return leaguesView.getCountriesMoreIntent();
    }
}
