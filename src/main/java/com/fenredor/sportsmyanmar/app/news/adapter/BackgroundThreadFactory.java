/*
 * Resolves a BackgroundThread from a Koin scope each time invoke runs, which lets it be handed to
 * LazyKt.lazy so the lookup waits until first access. The scope, qualifier and parameters captured
 * at construction go to Scope.get unchanged.
 */
package com.fenredor.sportsmyanmar.app.news.adapter;

import app.threading.BackgroundThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class BackgroundThreadFactory extends Lambda<BackgroundThread> implements Function0<BackgroundThread> {
    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final BackgroundThread invoke() {
        return (BackgroundThread) scope.get(Reflection.getOrCreateKotlinClass(BackgroundThread.class), this.qualifier, this.parameters);
    }

    public BackgroundThreadFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
