/*
 * Zero-argument function that resolves AppPreferences from a Koin scope each time it is invoked,
 * using the stored qualifier and parameter supplier. LiveLinkViewHolder wraps it in a Lazy, so the
 * lookup runs once per holder.
 */
package com.fenredor.sportsmyanmar.app.features.live.details;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.preferences.AppPreferences;
import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class StorageManagerLazyInitializer extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    final Function0 $parameters;
    final Qualifier $qualifier;
    final Scope $scope;

    public StorageManagerLazyInitializer(Scope scope, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0. LiveLinkViewHolder passes null for both qualifier and
        // parameters.
        super(0);
        this.$scope = scope;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final AppPreferences invoke() {
        return (AppPreferences) this.$scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), this.$qualifier, this.$parameters);
    }
}
