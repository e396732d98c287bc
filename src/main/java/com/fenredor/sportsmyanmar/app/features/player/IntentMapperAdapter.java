package com.fenredor.sportsmyanmar.app.features.player;

import f.a.g_2;

import h.z.c.l_2;

/**
 * Wraps a one-argument function so the presenter base can obtain the view's request stream.
 */
final class IntentMapperAdapter implements d.b.a.e.c_2.c_3 {
    private final l_2 function;


    @Override
    public final g_2 a(d.b.a.f.b_2 view) {
        return (g_2) this.function.invoke(view);
    }


    IntentMapperAdapter(l_2 function) {
        this.function = function;
    }

}
