/*
 * Adapts a Kotlin one-argument function to Mosby's intent binder: bind passes the view to the
 * function and returns its result cast to an Observable.
 */
package com.fenredor.sportsmyanmar.app.features.search;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class SearchIntentMapper implements SearchPresenter.IntentBinder {

    private final Function1 function;

    SearchIntentMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Observable bind(MvpView receiver) {
        return (Observable) this.function.invoke(receiver);
    }
}
