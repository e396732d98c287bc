/*
 * Adapts a one-argument function into the presenter's intent binder: bind calls the function with
 * the view and casts the result, so the function must return an Observable.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class IntentFunctionAdapter implements LiveMatchDetailsPresenter.IntentBinder {
    private final Function1 function;

    IntentFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Observable bind(MvpView view) {
        return (Observable) this.function.invoke(view);
    }
}
