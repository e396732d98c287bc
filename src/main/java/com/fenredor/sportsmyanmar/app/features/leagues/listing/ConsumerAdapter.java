package com.fenredor.sportsmyanmar.app.features.leagues.listing;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import kotlin.jvm.functions.Function2;

// Adapts a two-argument function to the presenter's view state consumer
final class ConsumerAdapter implements c_2.d_2 {
    private final Function2 function;

    @Override
    public final void a(b_2 view, Object viewState) {
        // Calls the function with the view first and the state second; the wrapped function must
        // accept them in that order.
        this.function.invoke(view, viewState);
    }

    ConsumerAdapter(Function2 function) {
        this.function = function;
    }
}
