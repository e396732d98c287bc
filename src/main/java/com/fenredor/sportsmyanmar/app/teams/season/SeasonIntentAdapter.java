/*
 * Adapts a Kotlin one-argument function into the presenter's intent binder, so Mosby can ask it
 * for the intent stream of a given view.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

final class SeasonIntentAdapter implements TeamSeasonPresenter.IntentBinder {
   private final Function1 intentFunction;

   @Override
   public final Observable bind(MvpView view) {
      // The wrapped function must return an Observable, or this cast throws.
      return (Observable) this.intentFunction.invoke(view);
   }

   SeasonIntentAdapter(Function1 intentFunction) {
      this.intentFunction = intentFunction;
   }
}
