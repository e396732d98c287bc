package com.fenredor.sportsmyanmar.app.features.search;

import app.interactor.SearchUseCase;
import app.data.state.SearchState;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;

/**
 * Presenter for the search screen: each search intent from the view runs through the use case, and
 * every resulting view state is handed back to the view's render.
 */
public final class SearchPresenter extends MviBasePresenter<SearchView, SearchState> {

    private final SearchUseCase interactor;

    public SearchPresenter(SearchUseCase interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void bindIntents() {
        // switchMap drops an earlier search once a newer one arrives, so only the latest query's
        // states reach the view.
        Observable viewStates = intent(new SearchIntentMapper(SearchPresenter$GetSearchReference.INSTANCE))
                .switchMap(new Function<SearchUseCase.GetSearchIntent, Observable>() {
                    @Override
                    public Observable apply(SearchUseCase.GetSearchIntent it) {
                        return interactor.getSearch(it);
                    }
                });
        subscribeViewState(viewStates, new SearchRenderConsumer(SearchPresenter$RenderFunction.INSTANCE));
    }

    // Mosby's binder and consumer interfaces are protected; these let the package's adapters implement them.
    interface IntentBinder extends ViewIntentBinder {
    }

    interface RenderBinder extends ViewStateConsumer {
    }
}
