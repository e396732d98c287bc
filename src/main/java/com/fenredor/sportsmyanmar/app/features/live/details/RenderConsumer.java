/*
 * Adapts a two-argument function into the presenter's view-state consumer: accept passes the view
 * and the state to the function. A null result from the function makes accept throw.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class RenderConsumer implements LiveMatchDetailsPresenter.RenderBinder {
    private final Function2 function;

    RenderConsumer(Function2 function) {
        this.function = function;
    }

    @Override
    public final void accept(MvpView view, Object viewState) {
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(view, viewState), "invoke(...)");
    }
}
