package com.fenredor.sportsmyanmar.app.favourites;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument function to the presenter's state consumer, passing view and state
 * through.
 */
final class RenderConsumer implements d.b.a.e.c_2.d_2 {
    private final Function2 consumer;

    @Override
    public final void a(d.b.a.f.b_2 view, Object obj) {
        this.consumer.invoke(view, obj);
    }

    RenderConsumer(Function2 consumer) {
        this.consumer = consumer;
    }
}
