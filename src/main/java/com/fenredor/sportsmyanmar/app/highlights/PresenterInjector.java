/*
 * Supplies the HighlightPresenter for a kotlin lazy delegate. The constructor stores the owning
 * component, a Koin qualifier and a parameter supplier. invoke then resolves HighlightPresenter
 * from the root scope of that component's Koin container. LazyKt.lazy runs it at most once and
 * reuses the result.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the presenter from Koin when the lazy delegate is first read.
public final class PresenterInjector extends Lambda<HighlightPresenter> implements Function0<HighlightPresenter> {
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public PresenterInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0: the lambda takes no arguments, matching Function0.
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final HighlightPresenter invoke() {
        // Looks up by Kotlin class; MatchFactsFragment passes null for the qualifier and the
        // parameters, so the unqualified root-scope definition is returned.
        return (HighlightPresenter) ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(HighlightPresenter.class), this.$qualifier, this.$parameters);
    }
}
