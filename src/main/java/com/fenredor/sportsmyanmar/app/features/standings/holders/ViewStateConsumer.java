package com.fenredor.sportsmyanmar.app.features.standings.holders;

import h.z.c.p;
import h.z.d.j_2;

/**
 * Adapts a two-argument function to the presenter's view-state consumer interface; the result must
 * be non-null.
 */
final class ViewStateConsumer implements d.b.a.e.c_2.d_2 {
    private final p consumer;

    @Override
    public final void a(d.b.a.f.b_2 view, Object viewState) {
        j_2.a(consumer.invoke(view, viewState), "invoke(...)");
    }

    ViewStateConsumer(p consumer) {
        this.consumer = consumer;
    }
}
