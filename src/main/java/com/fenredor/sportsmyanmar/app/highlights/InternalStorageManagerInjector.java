/*
 * Supplies the AppPreferences instance that a kotlin lazy delegate needs. The constructor stores
 * the owning component, a Koin qualifier and a parameter supplier. invoke then asks the root scope
 * of that component's Koin container for the AppPreferences type. LazyKt.lazy calls invoke at most
 * once and keeps the result.
 */
package com.fenredor.sportsmyanmar.app.highlights;

import android.content.ComponentCallbacks;

import app.preferences.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

// Resolves the storage manager from Koin when the lazy delegate is first read.
public final class InternalStorageManagerInjector extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    /**
     * Component whose Koin container is used for the lookup; MatchFactsFragment passes itself.
     */
    final ComponentCallbacks $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public InternalStorageManagerInjector(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0: the lambda takes no arguments, matching Function0.
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final AppPreferences invoke() {
        // Looks up by Kotlin class, qualifier and parameters; MatchFactsFragment passes null for
        // the qualifier and the parameters, so the unqualified root-scope definition is returned.
        return (AppPreferences) ComponentCallbackExtKt.getKoin(this.$this_inject).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.$qualifier, this.$parameters);
    }
}
