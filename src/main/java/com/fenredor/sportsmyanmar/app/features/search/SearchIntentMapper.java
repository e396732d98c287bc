package com.fenredor.sportsmyanmar.app.features.search;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a view-to-stream function to the presenter's intent binder interface.
 */
final class SearchIntentMapper implements d.b.a.e.c_2.c_3 {

    private final Function1 function;

    SearchIntentMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Observable a(d.b.a.f.b_2 receiver) {
        return (Observable) this.function.invoke(receiver);
    }
}
