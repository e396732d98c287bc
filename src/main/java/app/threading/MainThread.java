package app.threading;

import io.reactivex.Scheduler;

/**
 * FOR THREADING
 * Main Thread interactions for getting Main Thread Specific operations done
 */
public interface MainThread {
    /**
     * Scheduler on which results are delivered for main-thread handling.
     */
    Scheduler getScheduler();
}
