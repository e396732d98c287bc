package com.fenredor.sportsmyanmar.app.features.teams.league;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument Kotlin function into the intent binder the presenter base expects; the
 * result is cast to Observable.
 */
final class FunctionIntentAdapter implements c_2.c_3 {

    @Override
    public final Observable a(b_2 view) {
        return (Observable) this.function.invoke(view);
    }

    private final Function1 function;

    FunctionIntentAdapter(Function1 function) {
        this.function = function;
    }
}
