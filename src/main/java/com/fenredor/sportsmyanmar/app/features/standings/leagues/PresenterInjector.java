/*
 * Supplies the StandingLeaguePresenter for a component by asking Koin's root scope for that class,
 * with an optional qualifier and parameters. The fragment wraps it in a Kotlin lazy, so the lookup
 * happens on first access and is then cached.
 */
package com.fenredor.sportsmyanmar.app.features.standings.leagues;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PresenterInjector extends Lambda<StandingLeaguePresenter> implements Function0<StandingLeaguePresenter> {
   final ComponentCallbacks $this_inject;
   final Qualifier $qualifier;
   final Function0 $parameters;

   @Override
   public final StandingLeaguePresenter invoke() {
      ComponentCallbacks callbacks = this.$this_inject;
      Qualifier qualifier = this.$qualifier;
      Function0 parameters = this.$parameters;
      return (StandingLeaguePresenter)ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(StandingLeaguePresenter.class), qualifier, parameters);
   }

   public PresenterInjector(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = callbacks;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }
}
