/*
 * Lets a Kotlin one-argument function act as the presenter's intent binder: bind calls it with the
 * view and casts the result to an Observable.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

final class IntentMapper implements StandingLeaguePresenter.IntentBinder {
   private final Function1 function;

   IntentMapper(Function1 function) {
      this.function = function;
   }

   @Override
   public final Observable bind(MvpView view) {
      // A function that returns anything other than an Observable fails here with
      // ClassCastException.
      return (Observable)this.function.invoke(view);
   }
}
