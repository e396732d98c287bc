/*
 * Supplies RxAndroid's main-thread scheduler to code that depends only on the MainThread
 * abstraction.
 */
package com.fenredor.sportsmyanmar.app.threading;

import app.threading.MainThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadScheduler implements MainThread {
    @Override
    public Scheduler getScheduler() {
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return scheduler;
    }
}
