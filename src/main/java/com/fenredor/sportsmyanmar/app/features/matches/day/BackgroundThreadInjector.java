/*
 * Supplies a BackgroundThread to a Lazy: MatchDayPresenter wraps this function with LazyKt.lazy,
 * so the scope lookup below runs only on the first read and its result is then reused.
 */
package com.fenredor.sportsmyanmar.app.features.matches.day;

import app.threading.BackgroundThread;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the BackgroundThread executor from the given Koin scope when the lazy value is first read.
public final class BackgroundThreadInjector extends Lambda<BackgroundThread> implements Function0<BackgroundThread> {

    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    /**
     * Resolves the type from the stored scope; the presenter passes the Koin root scope with a
     * null qualifier and null parameters.
     */
    @Override
    public final BackgroundThread invoke() {
        return (BackgroundThread) this.scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), this.qualifier, this.parameters);
    }

    public BackgroundThreadInjector(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
