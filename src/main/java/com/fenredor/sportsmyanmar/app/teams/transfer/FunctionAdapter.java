/*
 * Adapts a one-argument Kotlin function into the presenter's intent binder. Binding a view returns
 * the Observable that the function builds from it, cast without a check.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements TeamTransferPresenter.IntentBinder {
   private final Function1 function;

   FunctionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final Observable bind(MvpView view) {
      return (Observable)this.function.invoke(view);
   }
}
