package com.fenredor.sportsmyanmar.utils;

import com.hwangjr.rxbus.Bus;

/**
 * The app's event bus: screens register with it and receive posted events in their @Subscribe
 * methods.
 */
public final class RxBus {
    public static final RxBus INSTANCE = new RxBus();

    private RxBus() {
    }

    /**
     * This delegates to the library's get(), so every caller shares the bus it returns.
     */
    public final Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
