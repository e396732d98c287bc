/*
 * Resolves a MainThread from a Koin scope on invoke; wrapped in LazyKt.lazy, the lookup happens
 * once, on the first getValue. The captured scope, qualifier and parameters are passed to
 * Scope.get as given, nulls included.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import app.threading.MainThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class MainThreadFactory extends Lambda<MainThread> implements Function0<MainThread> {
    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final MainThread invoke() {
        return (MainThread) scope.get(Reflection.getOrCreateKotlinClass(MainThread.class), this.qualifier, this.parameters);
    }

    public MainThreadFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
