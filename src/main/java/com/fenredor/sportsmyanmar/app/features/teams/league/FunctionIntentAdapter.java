/*
 * Adapts a one-argument Kotlin function into Mosby's intent binder, so the presenter gets a view's
 * intent stream by calling the function on that view.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

final class FunctionIntentAdapter implements TeamsLeaguePresenter.IntentBinder {

    @Override
    public final Observable bind(MvpView view) {
        return (Observable) this.function.invoke(view);
    }

    private final Function1 function;

    FunctionIntentAdapter(Function1 function) {
        this.function = function;
    }
}
