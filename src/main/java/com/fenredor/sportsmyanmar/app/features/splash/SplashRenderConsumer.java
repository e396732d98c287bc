package com.fenredor.sportsmyanmar.app.features.splash;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a (view, state) function to the presenter's render callback interface.
 */
final class SplashRenderConsumer implements d.b.a.e.c_2.d_2 {

    private final Function2 function;

    SplashRenderConsumer(Function2 function) {
        this.function = function;
    }

    @Override
    public final void a(d.b.a.f.b_2 receiver, Object viewState) {
        Object result =
                this.function.invoke(receiver, viewState);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
