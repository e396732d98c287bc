package com.fenredor.sportsmyanmar.app.news.adapter;

import app.threading.MainThread;

import h.z.c.Function0;
import h.z.d.Lambda;
import h.z.d.Reflection;

import k.a.b.k.Qualifier;
import k.a.b.m.Scope;

/**
 * Lazy factory resolving MainThread from the given Koin scope with the given qualifier and
 * parameters, both may be null.
 */
public final class MainThreadFactory extends Lambda implements Function0<MainThread> {
    final Scope scope;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final MainThread invoke() {
        return scope.a(Reflection.a(MainThread.class), this.qualifier, this.parameters);
    }

    public MainThreadFactory(Scope scope, Qualifier qualifier, Function0 parameters) {
        // Zero arity, matching Function0's no-argument invoke.
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
