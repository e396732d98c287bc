/*
 * A singleton Kotlin function reference that takes a TeamMatchView and returns its stream of
 * match-list intents. The presenter wraps INSTANCE in MatchIntentAdapter, and Mosby calls it when
 * a view attaches.
 */
package com.fenredor.sportsmyanmar.app.ui.teams.match;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.interactor.MatchListUseCase;

final class TeamMatchIntentFunction extends FunctionReference implements Function1 {
   public static final TeamMatchIntentFunction INSTANCE = new TeamMatchIntentFunction();

   TeamMatchIntentFunction() {
      // Arity 1 tells the Kotlin runtime that this reference takes one argument.
      super(1);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(TeamMatchView.class);
   }

   @Override
   public final String getName() {
      return "getMatch";
   }

   @Override
   public final String getSignature() {
      return "getMatch()Lio/reactivex/Observable;";
   }

   /**
    * This is the untyped entry point reached through Function1, and it casts its argument, so
    * anything other than a TeamMatchView throws ClassCastException.
    */
   public Object invoke(Object p1) { return invoke((TeamMatchView) p1); }
   public final Observable<MatchListUseCase.GetMatchIntent> invoke(TeamMatchView p1) {
      return p1.getMatchIntent();
   }
}
