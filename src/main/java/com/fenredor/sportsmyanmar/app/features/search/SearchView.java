package com.fenredor.sportsmyanmar.app.features.search;

import app.interactor.SearchUseCase;
import com.fenredor.sportsmyanmar.domain.viewstate.SearchViewState;

import io.reactivex.Observable;

/**
 * Contract between the search screen and its presenter.
 */
public interface SearchView extends d.b.a.f.b_2 {

    void render(SearchViewState viewState);

    /**
     * Each emission starts one search in the presenter.
     */
    Observable<SearchUseCase.GetSearchIntent> getSearch();
}
