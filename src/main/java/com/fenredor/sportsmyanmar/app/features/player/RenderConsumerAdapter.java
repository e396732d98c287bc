package com.fenredor.sportsmyanmar.app.features.player;

import h.z.c.p;
import h.z.d.j_2;

/**
 * Wraps a two-argument function that delivers each state to the view. The function's return value
 * is discarded.
 */
final class RenderConsumerAdapter implements d.b.a.e.c_2.d_2 {
    private final p consumer;


    @Override
    public final void a(d.b.a.f.b_2 view, Object state) {
        Object result = this.consumer.invoke(view, state);
        j_2.a(result, "invoke(...)");
    }


    RenderConsumerAdapter(p consumer) {
        this.consumer = consumer;
    }

}
