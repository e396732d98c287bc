package com.fenredor.sportsmyanmar.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to {@link AppOpenAdManager}.
 */
public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenAdManager manager;

    AppOpenAdManager_LifecycleAdapter(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /**
     * Only ON_START reaches the manager. Calls with onAny set are ignored, and a non-null logger
     * must return true from logger.approveCall("onStart", 1).
     */
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,  MethodCallsLogger  logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart",1)) {
                manager.onStart();
            }
        }
    }
}
