/*
 * Lets the presenter get a view's intent stream by calling a stored one-argument function with
 * that view.
 */
package com.fenredor.sportsmyanmar.app.features.leagues.listing;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

// Adapts a view function to the presenter's intent binder
final class IntentFunctionAdapter implements LeaguesListingPresenter.IntentBinder {
    private final Function1 action;

    @Override
    public final Observable bind(MvpView view) {
        // The cast throws ClassCastException if the function returns a non-null value that is not
        // an Observable.
        return (Observable) this.action.invoke(view);
    }

    IntentFunctionAdapter(Function1 action) {
        this.action = action;
    }
}
