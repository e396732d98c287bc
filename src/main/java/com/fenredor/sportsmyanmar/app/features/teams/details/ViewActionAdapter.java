package com.fenredor.sportsmyanmar.app.features.teams.details;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a two-argument function to the MviBasePresenter.ViewStateConsumer interface. The
 * function's result is checked to be non-null and otherwise dropped.
 */
final class ViewActionAdapter implements TeamDetailsPresenter.RenderConsumer {
    private final Function2 function;

    ViewActionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final void accept(MvpView view, Object viewState) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(view, viewState), "invoke(...)");
    }
}
