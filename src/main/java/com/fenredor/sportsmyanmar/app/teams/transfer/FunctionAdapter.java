package com.fenredor.sportsmyanmar.app.teams.transfer;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to the presenter's intent-binder interface.
 */
final class FunctionAdapter implements c_2.c_3 {
   private final Function1 function;

   FunctionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final Observable a(b_2 view) {
      // Unchecked cast; the function must return an Observable.
      return (Observable)this.function.invoke(view);
   }
}
