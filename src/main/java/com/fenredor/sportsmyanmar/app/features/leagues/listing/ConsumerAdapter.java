/*
 * Lets the presenter hand each new view state to a stored two-argument function, which is called
 * with the view first and the state second.
 */
package com.fenredor.sportsmyanmar.app.features.leagues.listing;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;

// Adapts a two-argument function to the presenter's view state consumer
final class ConsumerAdapter implements LeaguesListingPresenter.RenderBinder {
    private final Function2 function;

    @Override
    public final void accept(MvpView view, Object viewState) {
        // Whatever the function returns is dropped.
        this.function.invoke(view, viewState);
    }

    ConsumerAdapter(Function2 function) {
        this.function = function;
    }
}
