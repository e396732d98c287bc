/*
 * Acts as the no-argument function that the lazy delegate in ExternalLinkWarningDialogFragment
 * runs on first access. The Koin lookup therefore happens at that point, not when the fragment is
 * built.
 */
package com.fenredor.sportsmyanmar.utils.view;

import app.preferences.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** Resolves AppPreferences from the given Koin scope. */
public final class AppPreferencesInjector extends Lambda implements Function0 {
    final Scope koinScope;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        return koinScope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters);
    }

    public AppPreferencesInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        // Passes arity zero, matching the no-argument invoke.
        super(0);
        this.koinScope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
