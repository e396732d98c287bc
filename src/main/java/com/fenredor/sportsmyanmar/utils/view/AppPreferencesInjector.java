package com.fenredor.sportsmyanmar.utils.view;

import app.preferences.AppPreferences;

import h.z.c.Function0;
import h.z.d.Lambda;
import h.z.d.Reflection;

import k.a.b.k.Qualifier;
import k.a.b.m.Scope;

/** Resolves AppPreferences from the given Koin scope. */
public final class AppPreferencesInjector extends Lambda implements Function0 {
    final Scope koinScope;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        return koinScope.a(Reflection.a(AppPreferences.class), qualifier, parameters);
    }

    public AppPreferencesInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        // Arity 0: invoked without arguments, so scope, qualifier and parameters must all be fixed
        // at construction.
        super(0);
        this.koinScope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
