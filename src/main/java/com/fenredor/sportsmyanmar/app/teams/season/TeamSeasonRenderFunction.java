/*
 * A singleton Kotlin function reference that hands a TeamFollowState to the renderState method of
 * a TeamSeasonView. The presenter wraps INSTANCE in SeasonRenderConsumerAdapter, so each state
 * Mosby emits is drawn by the view.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.data.state.TeamFollowState;

final class TeamSeasonRenderFunction extends FunctionReference implements Function2 {
   public static final TeamSeasonRenderFunction INSTANCE = new TeamSeasonRenderFunction();

   TeamSeasonRenderFunction() {
      // Arity 2 covers the view and the state.
      super(2);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(TeamSeasonView.class);
   }

   @Override
   public final String getName() {
      return "render";
   }

   @Override
   public final String getSignature() {
      return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/TeamSeasonViewState;)V";
   }

   /**
    * This entry point casts both arguments, so a view or state of any other type throws
    * ClassCastException.
    */
   public Object invoke(Object p1, Object p2) { return invoke((TeamSeasonView) p1, (TeamFollowState) p2); }
   public final Unit invoke(TeamSeasonView p1, TeamFollowState p2) {
      p1.renderState(p2);
      // Unit is returned to meet the Function2 contract.
      return Unit.INSTANCE;
   }
}
