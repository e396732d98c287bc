package com.fenredor.sportsmyanmar.app.features.teams.details;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin one-argument function to the MviBasePresenter.ViewIntentBinder interface by
 * calling it with the view.
 */
final class IntentFunctionAdapter implements TeamDetailsPresenter.IntentBinder {
    private final Function1 function;

    IntentFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Observable bind(MvpView view) {
        return (Observable) function.invoke(view);
    }
}
