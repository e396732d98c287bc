package com.fenredor.sportsmyanmar.app.teams.season;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import kotlin.jvm.functions.Function2;

/**
 * Passes view and state straight to the wrapped Function2, with no cast or null check here.
 */
final class SeasonRenderConsumerAdapter implements c_2.d_2 {
   private final Function2 consumerFunction;

   @Override
   public final void a(b_2 view, Object viewState) {
      this.consumerFunction.invoke(view, viewState);
   }

   SeasonRenderConsumerAdapter(Function2 consumerFunction) {
      this.consumerFunction = consumerFunction;
   }
}
