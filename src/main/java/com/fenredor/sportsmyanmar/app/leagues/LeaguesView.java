package com.fenredor.sportsmyanmar.app.leagues;

import app.interactor.LeagueDataUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.LeaguesViewState;

/**
 * Each getter supplies one intent stream to the presenter; render receives every view state it
 * emits.
 */
public interface LeaguesView extends d.b.a.f.b_2 {

    f.a.g_2<Object> getTrendingLeaguesIntent();

    f.a.g_2<Object> getCountriesIntent();

    f.a.g_2<LeagueDataUseCase.GetCountriesMoreIntent> getCountriesMoreIntent();

    void render(LeaguesViewState viewState);
}
