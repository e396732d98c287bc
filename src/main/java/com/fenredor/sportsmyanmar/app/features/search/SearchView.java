/*
 * Search screen contract: emits search intents for the presenter and renders each resulting
 * SearchState.
 */
package com.fenredor.sportsmyanmar.app.features.search;

import app.interactor.SearchUseCase;
import app.data.state.SearchState;

import io.reactivex.Observable;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SearchView extends MvpView {

    void render(SearchState viewState);

    Observable<SearchUseCase.GetSearchIntent> getSearch();
}
