package com.fenredor.sportsmyanmar.app.features.teams.details;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin one-argument function to the c_2.c_3 interface by calling it with the view.
 */
final class IntentFunctionAdapter implements c_2.c_3 {
    private final Function1 function;

    IntentFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Observable a(b_2 view) {
        return (Observable) function.invoke(view);
    }
}
