package com.fenredor.sportsmyanmar.app.leagues;

import h.z.c.l_2;

// Wraps a view function reference as the presenter's intent binder.
final class IntentAdapter implements d.b.a.e.c_2.c_3 {
    private final l_2 function;

    IntentAdapter(l_2 function1) {
        this.function = function1;
    }

    @Override
    public final f.a.g_2 a(d.b.a.f.b_2 baseView) {
        // The cast holds only while the wrapped function returns an f.a.g_2 stream.
        return (f.a.g_2) this.function.invoke(baseView);
    }
}
