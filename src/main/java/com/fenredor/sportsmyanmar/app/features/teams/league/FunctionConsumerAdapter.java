/*
 * Adapts a two-argument Kotlin function into Mosby's view-state consumer, calling it with the view
 * and each state.
 */
package com.fenredor.sportsmyanmar.app.features.teams.league;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumerAdapter implements TeamsLeaguePresenter.RenderBinder {

    @Override
    public final void accept(MvpView view, Object viewState) {
        Object result = this.function.invoke(view, viewState);
        // Throws if the function returns null; RenderFunction returns Unit, which passes.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    private final Function2 function;

    FunctionConsumerAdapter(Function2 function) {
        this.function = function;
    }
}
