/*
 * Lets subscribeViewState deliver states through a plain view/state function: accept forwards both
 * arguments to the wrapped function.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Wraps the render function reference as the presenter's view state consumer.
final class RenderConsumer implements LeaguesPresenter.RenderBinder {
    private final Function2 function;

    RenderConsumer(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final void accept(MvpView baseView, Object obj) {
        // The result (Unit for the render reference) is only null-checked and then dropped.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(baseView, obj), "invoke(...)");
    }
}
