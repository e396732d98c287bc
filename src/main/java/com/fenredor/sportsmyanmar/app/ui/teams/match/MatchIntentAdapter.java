package com.fenredor.sportsmyanmar.app.ui.teams.match;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Passes the view to the wrapped Function1 and casts the result; a non-Observable result throws
 * ClassCastException.
 */
final class MatchIntentAdapter implements c_2.c_3 {
   private final Function1 intentFunction;

   @Override
   public final Observable a(b_2 view) {
      return (Observable) this.intentFunction.invoke(view);
   }

   MatchIntentAdapter(Function1 intentFunction) {
      this.intentFunction = intentFunction;
   }
}
