/*
 * Singleton function reference that takes a TeamTransferView and returns its load-more Observable
 * of page URLs. The presenter wraps it in FunctionAdapter to bind the load-more intent stream.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import io.reactivex.Observable;

final class MoreTransferIntentFunction extends FunctionReference implements Function1 {
   public static final MoreTransferIntentFunction INSTANCE;

   /**
    * Untyped entry point reached through Function1. It casts its argument, so anything that is not
    * a TeamTransferView throws ClassCastException.
    */
   public Object invoke(Object p1) { return invoke((TeamTransferView) p1); }
   public final Observable<String> invoke(TeamTransferView p1) {
      // A null view fails here, before the view's stream is read.
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      return p1.getLoadMoreIntent();
   }

   /**
    * Name, owner and signature only describe this reference to Kotlin reflection; invoke does not
    * read them.
    */
   @Override
   public final String getName() {
      return "getMoreTeamTransferIntent";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(TeamTransferView.class);
   }

   @Override
   public final String getSignature() {
      return "getMoreTeamTransferIntent()Lio/reactivex/Observable;";
   }

   MoreTransferIntentFunction() {
      super(1);
   }

   static {
      MoreTransferIntentFunction function = new MoreTransferIntentFunction();
      INSTANCE = function;
   }
}
