/*
 * Kotlin function-reference object for StandingLeagueView's render, which the presenter wraps in a
 * ConsumerAdapter so each new state reaches the view. The untyped invoke casts both arguments and
 * forwards them to the typed one.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import app.data.state.TeamResultsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ViewStateRenderer extends FunctionReference implements Function2 {
   public static final ViewStateRenderer INSTANCE = new ViewStateRenderer();

   @Override
   public final Object invoke(Object p1, Object p2) {
       return invoke((StandingLeagueView) p1, (TeamResultsState) p2);
   }

   /**
    * Calls render on the view and returns Unit, as a Kotlin function with no result must.
    */
   public final Unit invoke(StandingLeagueView view, TeamResultsState viewState) {
      view.render(viewState);
      return Unit.INSTANCE;
   }

   ViewStateRenderer() {
      super(2);
   }

   /**
    * These three overrides describe the referenced member for Kotlin reflection.
    */
   @Override
   public final String getName() {
      return "render";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(StandingLeagueView.class);
   }

   @Override
   public final String getSignature() {
      return "render(Lcom/fenredor/sportsmyanmar/domain/viewstate/StandingLeagueViewState;)V";
   }
}
