package com.fenredor.sportsmyanmar.app.features.leagues.listing;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

// Adapts a view function to the presenter's intent binder
final class IntentFunctionAdapter implements c_2.c_3 {
    private final Function1 action;

    @Override
    public final Observable a(b_2 view) {
        // The wrapped function must return an Observable, or this cast fails at runtime.
        return (Observable) this.action.invoke(view);
    }

    IntentFunctionAdapter(Function1 action) {
        this.action = action;
    }
}
