/*
 * Lets a Kotlin two-argument function act as the presenter's view-state consumer: accept passes
 * the view and the new state straight to the wrapped function.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import kotlin.jvm.functions.Function2;

final class ConsumerAdapter implements StandingLeaguePresenter.RenderBinder {
   private final Function2 function;

   ConsumerAdapter(Function2 function) {
      this.function = function;
   }

   @Override
   public final void accept(MvpView view, Object viewState) {
      this.function.invoke(view, viewState);
   }
}
