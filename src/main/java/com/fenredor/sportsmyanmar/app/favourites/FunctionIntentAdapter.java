package com.fenredor.sportsmyanmar.app.favourites;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin one-argument function to the presenter's intent binder; the result is cast to
 * Observable unchecked.
 */
final class FunctionIntentAdapter implements d.b.a.e.c_2.c_3 {
    private final Function1 function;

    @Override
    public final Observable a(d.b.a.f.b_2 view) {
        return (Observable) this.function.invoke(view);
    }

    FunctionIntentAdapter(Function1 function) {
        this.function = function;
    }
}
