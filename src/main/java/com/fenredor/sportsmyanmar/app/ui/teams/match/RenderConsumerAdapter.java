/*
 * Adapts a Kotlin two-argument function into the presenter's render consumer, so Mosby can pass
 * each view state to a view.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;

final class RenderConsumerAdapter implements TeamMatchPresenter.RenderConsumer {
   private final Function2 consumerFunction;

   @Override
   public final void accept(MvpView view, Object viewState) {
      // The function's return value is discarded.
      this.consumerFunction.invoke(view, viewState);
   }

   RenderConsumerAdapter(Function2 consumerFunction) {
      this.consumerFunction = consumerFunction;
   }
}
