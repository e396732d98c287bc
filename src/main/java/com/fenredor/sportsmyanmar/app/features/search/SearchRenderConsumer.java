/*
 * Adapts a Kotlin two-argument function to Mosby's view-state consumer: accept forwards the view
 * and state to the function and throws if the function returns null.
 */
package com.fenredor.sportsmyanmar.app.features.search;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class SearchRenderConsumer implements SearchPresenter.RenderBinder {

    private final Function2 function;

    SearchRenderConsumer(Function2 function) {
        this.function = function;
    }

    @Override
    public final void accept(MvpView receiver, Object viewState) {
        Object result =
                this.function.invoke(receiver, viewState);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
