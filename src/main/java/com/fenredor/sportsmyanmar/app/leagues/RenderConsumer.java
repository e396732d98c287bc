package com.fenredor.sportsmyanmar.app.leagues;

import h.z.c.p;
import h.z.d.j_2;

// Wraps the render function reference as the presenter's view state consumer.
final class RenderConsumer implements d.b.a.e.c_2.d_2 {
    private final p function;

    RenderConsumer(p function2) {
        this.function = function2;
    }

    @Override
    public final void a(d.b.a.f.b_2 baseView, Object obj) {
        // The checked result is the unit value from render, so only a null return fails here.
        j_2.a(this.function.invoke(baseView, obj), "invoke(...)");
    }
}
