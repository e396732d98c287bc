/*
 * Adapts a Kotlin two-argument function into the presenter's render consumer, so Mosby can pass
 * each view state to a view.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;

final class SeasonRenderConsumerAdapter implements TeamSeasonPresenter.RenderConsumer {
   private final Function2 consumerFunction;

   @Override
   public final void accept(MvpView view, Object viewState) {
      // The function's return value is discarded.
      this.consumerFunction.invoke(view, viewState);
   }

   SeasonRenderConsumerAdapter(Function2 consumerFunction) {
      this.consumerFunction = consumerFunction;
   }
}
