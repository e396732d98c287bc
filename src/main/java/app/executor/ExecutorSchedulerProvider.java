/*
 * Adapts the background executor into an RxJava Scheduler so that reactive work can be routed onto
 * its thread pool.
 */
package app.executor;

import app.threading.BackgroundThread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class ExecutorSchedulerProvider implements BackgroundThread {

    private final BackgroundExecutor jobsExecutor;

    public ExecutorSchedulerProvider(BackgroundExecutor jobsExecutor) {
        this.jobsExecutor = jobsExecutor;
    }

    @Override
    public Scheduler getScheduler() {
        // Each call builds a fresh Scheduler wrapper, but every wrapper submits to the same
        // injected pool.
        Scheduler bgThread = Schedulers.from(jobsExecutor);
        return bgThread;
    }
}
