package com.fenredor.sportsmyanmar.app.leagues;

import app.interactor.LeagueDataUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.LeaguesViewState;

public final class LeaguesPresenter extends d.b.a.e.c_2<LeaguesView, LeaguesViewState> {

    private final LeagueDataUseCase interactor;

    public LeaguesPresenter(LeagueDataUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void b() {

        // Each view intent is switched to the interactor call; the item it emits carries no data
        // and is ignored.
        f.a.g_2 trendingIntent = a(new IntentAdapter(TrendingLeaguesIntentFunction.INSTANCE))
                .a(new f.a.p.d_2() {
                    @Override
                    public final f.a.g_2 a(Object it) {
                        return interactor.loadLeagues();
                    }
                });

        f.a.g_2 countriesIntent = a(new IntentAdapter(CountriesIntentFunction.INSTANCE))
                .a(new f.a.p.d_2() {
                    @Override
                    public final f.a.g_2 a(Object it) {
                        return interactor.loadCountries();
                    }
                });

        // Only this intent passes its item on, cast to GetCountriesMoreIntent, so its stream must
        // emit that type.
        f.a.g_2 countriesMoreIntent = a(new IntentAdapter(CountriesMoreIntentFunction.INSTANCE))
                .a(new f.a.p.d_2() {
                    @Override
                    public final f.a.g_2 a(Object it) {
                        return interactor.loadMoreCountries((LeagueDataUseCase.GetCountriesMoreIntent) it);
                    }
                });

        // The three result streams are merged into one, so view states reach render in the order
        // they arrive, not the order listed.
        f.a.g_2 mainIntents = f.a.g_2.a(
                trendingIntent,
                countriesIntent,
                countriesMoreIntent);

        a(mainIntents, new RenderConsumer(RenderLeaguesFunction.INSTANCE));
    }
}
