/*
 * Deferred lookup of a TeamTransferPresenter from the Koin container's root scope, run when
 * TeamTransferFragment's lazy presenter is first read. The qualifier and the parameter supplier
 * are forwarded unchanged, and the fragment passes null for both.
 */
package com.fenredor.sportsmyanmar.app.teams.transfer;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class PresenterProvider extends Lambda implements Function0 {
   final ComponentCallbacks $this_inject;
   final Qualifier $qualifier;
   final Function0 $parameters;

   @Override
   public final Object invoke() {
      // Every call asks the container again; the Lazy that wraps this provider is what keeps a
      // single presenter per fragment.
      return ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope().get(Reflection.getOrCreateKotlinClass(TeamTransferPresenter.class), this.$qualifier, this.$parameters);
   }

   public PresenterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
      super(0);
      this.$this_inject = callbacks;
      this.$qualifier = qualifier;
      this.$parameters = parameters;
   }
}
