package com.fenredor.sportsmyanmar.app.leagues;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

// Wraps a view function reference as the presenter's intent binder.
final class IntentAdapter implements LeaguesPresenter.IntentBinder {
    private final Function1 function;

    IntentAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Observable bind(MvpView baseView) {
        // The cast holds only while the wrapped function returns an Observable stream.
        return (Observable) this.function.invoke(baseView);
    }
}
