/*
 * Wraps a two-argument function as Mosby's view state consumer, so each state the presenter emits
 * is handed, together with the attached view, to that function.
 */
package com.fenredor.sportsmyanmar.app.features.player;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

final class RenderConsumerAdapter implements PlayerDetailsPresenter.RenderBinder {
    private final Function2 consumer;


    @Override
    public final void accept(MvpView view, Object state) {
        Object result = this.consumer.invoke(view, state);
        // The result must be non-null; RenderFunction returns Unit.INSTANCE.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }


    RenderConsumerAdapter(Function2 consumer) {
        this.consumer = consumer;
    }

}
