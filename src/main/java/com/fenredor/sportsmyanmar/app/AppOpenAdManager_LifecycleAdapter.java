package com.fenredor.sportsmyanmar.app;

import androidx.lifecycle.e_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.o;

/**
 * Forwards lifecycle events to {@link AppOpenAdManager}.
 */
public class AppOpenAdManager_LifecycleAdapter implements e_2 {
    final AppOpenAdManager manager;

    AppOpenAdManager_LifecycleAdapter(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /**
     * Only ON_START reaches the manager. Calls with onAny set are ignored, and a non-null logger
     * must return true from logger.a("onStart", 1).
     */
    @Override
    public void a(k_2 owner, g_2.a_2 event, boolean onAny,  o  logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == g_2.a_2.ON_START) {
            if (!hasLogger || logger.a("onStart",1)) {
                manager.onStart();
            }
        }
    }
}
