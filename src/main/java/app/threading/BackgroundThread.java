package app.threading;

import io.reactivex.Scheduler;

/**
 * FOR THREADING
 * Background Thread interactions for getting async operations such as Network Call done
 */
public interface BackgroundThread {
    /**
     * Scheduler used to run work off the main thread.
     */
    Scheduler getScheduler();
}
