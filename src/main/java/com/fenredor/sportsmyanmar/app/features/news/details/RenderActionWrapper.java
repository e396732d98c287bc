/*
 * Adapts a Kotlin two-argument function into Mosby's view-state consumer, so the render function
 * reference receives each state.
 */
package com.fenredor.sportsmyanmar.app.features.news.details;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class RenderActionWrapper implements NewsDetailsPresenter.RenderBinder {
  
    RenderActionWrapper(Function2 function) {
        super();
        this.function = function;
    }

    private final Function2 function;

    @Override
    public final void accept(MvpView view, Object viewState) {
        // The function's return value is only checked to be non-null and is then discarded.
        Object result = this.function.invoke(view, viewState);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
