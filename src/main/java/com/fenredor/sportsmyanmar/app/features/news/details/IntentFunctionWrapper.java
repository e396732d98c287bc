/*
 * Adapts a Kotlin one-argument function into Mosby's intent-binder type, so a view-to-Observable
 * function reference can be passed to intent.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

final class IntentFunctionWrapper implements NewsDetailsPresenter.IntentBinder {
    IntentFunctionWrapper(Function1 function) {
        this.function = function;
    }

    private final Function1 function;

    @Override
    public final Observable bind(MvpView view) {
        // The function's result is cast to Observable; any other return type fails here with
        // ClassCastException.
        return (Observable)this.function.invoke(view);
    }
}
