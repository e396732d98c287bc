/*
 * Adapts a two-argument Kotlin function to the presenter's render-consumer interface; accept calls
 * it with the view and the state, and throws if the function returns null rather than Unit.
 */
package com.fenredor.sportsmyanmar.app.features.standings.holders;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class ViewStateConsumer implements StandingCupPresenter.RenderBinder {
    private final Function2 consumer;

    @Override
    public final void accept(MvpView view, Object viewState) {
        Intrinsics.checkExpressionValueIsNotNull(consumer.invoke(view, viewState), "invoke(...)");
    }

    ViewStateConsumer(Function2 consumer) {
        this.consumer = consumer;
    }
}
