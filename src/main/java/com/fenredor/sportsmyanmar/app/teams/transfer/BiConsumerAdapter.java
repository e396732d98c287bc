package com.fenredor.sportsmyanmar.app.teams.transfer;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin two-argument function to the presenter's state-consumer interface.
 */
final class BiConsumerAdapter implements c_2.d_2 {
   private final Function2 consumer;

   @Override
   public final void a(b_2 view, Object viewState) {
      Object result = this.consumer.invoke(view, viewState);
      // The wrapped function must return a non-null value such as Unit.
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }

   BiConsumerAdapter(Function2 consumer) {
      this.consumer = consumer;
   }
}
