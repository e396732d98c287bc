package com.fenredor.sportsmyanmar.app.features.live.details;

import f.a.g_2;

import h.z.c.l_2;

/**
 * Adapts a one-argument function into the presenter's intent hook, so a view can be mapped to its
 * intent stream.
 */
final class IntentFunctionAdapter implements d.b.a.e.c_2.c_3 {
    private final l_2 function;

    IntentFunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final g_2 a(d.b.a.f.b_2 view) {
        // The cast assumes the function always returns a stream; any other return type fails here.
        return (g_2) this.function.invoke(view);
    }
}
