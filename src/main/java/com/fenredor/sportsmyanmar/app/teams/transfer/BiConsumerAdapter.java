/*
 * Adapts a two-argument Kotlin function into the presenter's render consumer. Each view state
 * delivered for a view is passed to that function together with the view.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class BiConsumerAdapter implements TeamTransferPresenter.RenderConsumer {
   private final Function2 consumer;

   @Override
   public final void accept(MvpView view, Object viewState) {
      Object result = this.consumer.invoke(view, viewState);
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }

   BiConsumerAdapter(Function2 consumer) {
      this.consumer = consumer;
   }
}
