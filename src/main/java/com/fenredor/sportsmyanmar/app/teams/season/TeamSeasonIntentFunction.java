/*
 * A singleton Kotlin function reference that takes a TeamSeasonView and returns its stream of
 * team-season intents. The presenter wraps INSTANCE in SeasonIntentAdapter, and Mosby calls it
 * when a view attaches.
 */
package com.fenredor.sportsmyanmar.app.teams.season;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.interactor.TeamSeasonUseCase;

final class TeamSeasonIntentFunction extends FunctionReference implements Function1 {
   public static final TeamSeasonIntentFunction INSTANCE = new TeamSeasonIntentFunction();

   TeamSeasonIntentFunction() {
      // Arity 1 tells the Kotlin runtime that this reference takes one argument.
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(TeamSeasonView.class);
   }

   @Override
   public final String getName() {
      return "getTeamSeasonIntent";
   }

   @Override
   public final String getSignature() {
      return "getTeamSeasonIntent()Lio/reactivex/Observable;";
   }

   /**
    * This is the untyped entry point reached through Function1, and it casts its argument, so
    * anything other than a TeamSeasonView throws ClassCastException.
    */
   public Object invoke(Object p1) { return invoke((TeamSeasonView) p1); }
   public final Observable<TeamSeasonUseCase.GetTeamSeasonIntent> invoke(TeamSeasonView p1) {
      return p1.getTeamSeasonIntent();
   }
}
