package com.fenredor.sportsmyanmar.app.features.standings.holders;

import h.z.c.l_2;

import io.reactivex.Observable;

/**
 * Adapts a one-argument function to the presenter's intent binder interface, returning the
 * function result as an Observable.
 */
final class IntentMapper implements d.b.a.e.c_2.c_3 {
    private final l_2 mapper;

    @Override
    public final Observable a(d.b.a.f.b_2 view) {
        return (Observable) mapper.invoke(view);
    }

    IntentMapper(l_2 mapper) {
        this.mapper = mapper;
    }
}
