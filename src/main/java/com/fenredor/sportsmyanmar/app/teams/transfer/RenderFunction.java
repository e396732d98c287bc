/*
 * Singleton two-argument function reference that forwards a TransfersState to
 * TeamTransferView.render. The presenter wraps it in BiConsumerAdapter as the consumer for each
 * emitted state.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import app.data.state.TransfersState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RenderFunction extends FunctionReference implements Function2 {
   public static final RenderFunction INSTANCE;

   /**
    * Both arguments are checked for null before rendering, so a null view or null state throws
    * instead of reaching render.
    */
   public final void invoke(TeamTransferView p1, TransfersState p2) {
      Intrinsics.checkParameterIsNotNull(p1, "p1");
      Intrinsics.checkParameterIsNotNull(p2, "p2");
      p1.render(p2);
   }

   @Override
   public final String getName() {
      return "render";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(TeamTransferView.class);
   }

   @Override
   public final String getSignature() {
      return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/TeamTransferViewState;)V";
   }

   @Override
   public Object invoke(Object view, Object viewState) {
      this.invoke((TeamTransferView)view, (TransfersState)viewState);
      return Unit.INSTANCE;
   }

   RenderFunction() {
      super(2);
   }

   static {
      RenderFunction function = new RenderFunction();
      INSTANCE = function;
   }
}
