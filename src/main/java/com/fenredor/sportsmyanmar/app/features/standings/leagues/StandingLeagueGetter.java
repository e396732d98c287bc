/*
 * Kotlin function-reference object for StandingLeagueView's getStandingLeague, which the presenter
 * wraps in an IntentMapper to obtain the view's season-id stream. The untyped invoke casts its
 * argument and forwards it to the typed one.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class StandingLeagueGetter extends FunctionReference implements Function1 {
   public static final StandingLeagueGetter INSTANCE = new StandingLeagueGetter();

   @Override
   public final Object invoke(Object p1) {
       return invoke((StandingLeagueView) p1);
   }

   public final Observable<String> invoke(StandingLeagueView view) {
      return view.getStandingLeague();
   }

   StandingLeagueGetter() {
      super(1);
   }

   /**
    * getName, getOwner and getSignature describe the referenced member for Kotlin reflection: its
    * name, its declaring interface and its JVM signature.
    */
   @Override
   public final String getName() {
      return "getStandingLeague";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(StandingLeagueView.class);
   }

   @Override
   public final String getSignature() {
      return "getStandingLeague()Lio/reactivex/Observable;";
   }
}
