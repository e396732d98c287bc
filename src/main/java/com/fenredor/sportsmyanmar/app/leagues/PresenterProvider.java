/*
 * A zero-argument Kotlin function that the leagues fragment passes to LazyKt.lazy. When invoked,
 * it gets the Koin instance from the stored component callbacks. It then asks the root scope for a
 * LeaguesPresenter using the stored qualifier and parameters.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the leagues presenter from the Koin root scope.
public final class PresenterProvider extends Lambda<LeaguesPresenter> implements Function0<LeaguesPresenter> {
    final ComponentCallbacks thisInject;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final LeaguesPresenter invoke() {
        ComponentCallbacks callbacks = thisInject;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (LeaguesPresenter) ComponentCallbackExtKt.getKoin(callbacks)
                .getRootScope()
                .get(Reflection.getOrCreateKotlinClass(LeaguesPresenter.class), qualifier, parameters);
    }

    public PresenterProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // An arity of 0 matches Function0. The leagues fragment passes a null qualifier and null
        // parameters, so the unqualified definition is requested.
        super(0);
        thisInject = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
