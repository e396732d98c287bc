package com.fenredor.sportsmyanmar.app.features.teams.details;

import d.b.a.e.c_2;
import d.b.a.f.b_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a two-argument function to the c_2.d_2 interface. The function's result is checked to be
 * non-null and otherwise dropped.
 */
final class ViewActionAdapter implements c_2.d_2 {
    private final Function2 function;

    ViewActionAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final void a(b_2 view, Object viewState) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(view, viewState), "invoke(...)");
    }
}
