package com.fenredor.sportsmyanmar.app.features.live.details;

import h.z.d.k_2;
import h.z.d.p;

import app.preferences.AppPreferences;

/**
 * Deferred lookup of AppPreferences in a Koin scope, with an optional qualifier and parameters.
 * Null for either means a plain lookup.
 */
public final class StorageManagerLazyInitializer extends k_2 implements h.z.c.a_2<AppPreferences> {
    final h.z.c.a_2 $parameters;
    final k.a.b.k.a_2 $qualifier;
    final k.a.b.m.a_2 $scope;

    public StorageManagerLazyInitializer(k.a.b.m.a_2 scope, k.a.b.k.a_2 qualifier, h.z.c.a_2 parameters) {
        super(0);
        this.$scope = scope;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final AppPreferences invoke() {
        // Fails at call time, not when built, if no AppPreferences binding exists in the scope.
        return (AppPreferences) this.$scope.a(p.a(AppPreferences.class), this.$qualifier, this.$parameters);
    }
}
