/*
 * Supplies a MainThread to a Lazy: MatchDayPresenter wraps it with LazyKt.lazy, so the Koin lookup
 * happens once, on first read, and is then cached.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import app.threading.MainThread;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the MainThread executor from the given Koin scope when the lazy value is first read.
public final class MainThreadInjector extends Lambda<MainThread> implements Function0<MainThread> {

    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    /**
     * Asks the stored scope for MainThread; with the presenter's null qualifier and parameters,
     * this resolves the unqualified binding.
     */
    @Override
    public final MainThread invoke() {
        return (MainThread) this.scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), this.qualifier, this.parameters);
    }

    public MainThreadInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
