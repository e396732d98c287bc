package com.fenredor.sportsmyanmar.app.features.live.details;

import h.z.c.p;
import h.z.d.j_2;

/**
 * Adapts a two-argument function into the presenter's render hook, passing the view and the new
 * state.
 */
final class RenderConsumer implements d.b.a.e.c_2.d_2 {
    private final p function;

    RenderConsumer(p function) {
        this.function = function;
    }

    @Override
    public final void a(d.b.a.f.b_2 view, Object viewState) {
        j_2.a(this.function.invoke(view, viewState), "invoke(...)");
    }
}
