/*
 * Runs submitted tasks on a shared thread pool with three core threads and an unbounded
 * first-in-first-out queue. Null tasks are rejected before they reach the pool. Threads come from
 * a nested factory that names each one from a running counter.
 */
package app.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor implements Executor {

    private final int corePoolSize = 3;
    private final int maximumPoolSize = 5;
    private final int keepAliveTime = 10;
    private final TimeUnit unit = TimeUnit.SECONDS;
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<Runnable>();
    private final ThreadFactory threadFactory = new NamedThreadFactory();
    private final ThreadPoolExecutor executor;

    public BackgroundExecutor() {
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public void execute(Runnable runnable) {
        // A null task is refused here with IllegalArgumentException, so callers get that exception
        // instead of the pool's own NullPointerException.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to saveLanguage cannot be null");
        }
        executor.execute(runnable);
    }

    private static final class NamedThreadFactory implements ThreadFactory {

        private final String namePrefix = "android_";
        private int threadCount;

        @Override
        public Thread newThread(Runnable runnable) {
            // Each name is the prefix plus the counter value before it is incremented, so the
            // first thread is android_0 and the next is android_1.
            Thread thread = new Thread(runnable, namePrefix + threadCount++);
            return thread;
        }
    }
}
