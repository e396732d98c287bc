/*
 * Singleton function reference that takes a TeamTransferView and returns its first-page request
 * Observable. The presenter wraps it in FunctionAdapter to bind the team-transfer intent stream.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import app.interactor.TeamTransferUseCase.GetTeamTransferIntent;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class TeamTransferIntentFunction extends FunctionReference implements Function1 {
   public static final TeamTransferIntentFunction INSTANCE;

   /**
    * Untyped Function1 entry point. It casts its argument to TeamTransferView, so anything else
    * throws ClassCastException.
    */
   public Object invoke(Object p1) { return invoke((TeamTransferView) p1); }
   public final Observable<GetTeamTransferIntent> invoke(TeamTransferView p1) {
      // A null view fails here, before the view's stream is read.
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      return p1.getTransferIntent();
   }

   /**
    * Name, owner and signature only describe this reference to Kotlin reflection; invoke does not
    * use them.
    */
   @Override
   public final String getName() {
      return "getTeamTransfer";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(TeamTransferView.class);
   }

   @Override
   public final String getSignature() {
      return "getTeamTransfer()Lio/reactivex/Observable;";
   }

   TeamTransferIntentFunction() {
      super(1);
   }

   static {
      TeamTransferIntentFunction function = new TeamTransferIntentFunction();
      INSTANCE = function;
   }
}
