/*
 * A zero-argument Kotlin function that the leagues fragment passes to LazyKt.lazy. When invoked,
 * it gets the Koin instance from the stored component callbacks. It then asks the root scope for
 * AppPreferences using the stored qualifier and parameters.
 */
package com.fenredor.sportsmyanmar.app.leagues;

import android.content.ComponentCallbacks;

import app.preferences.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the storage manager from the Koin root scope.
public final class StorageProvider extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    final ComponentCallbacks thisInject;
    final Function0 parameters;
    final Qualifier qualifier;

    @Override
    public final AppPreferences invoke() {
        ComponentCallbacks callbacks = thisInject;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return (AppPreferences) ComponentCallbackExtKt.getKoin(callbacks)
                .getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }

    public StorageProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // An arity of 0 matches Function0. Null qualifier and null parameters, as passed by the
        // fragment, request the unqualified definition.
        super(0);
        thisInject = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
