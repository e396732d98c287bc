package app.interactor;

import app.threading.BackgroundThread;
import app.threading.MainThread;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base interactor which takes Main Thread and Background Thread
 * for Mainly injecting these 2 dependencies.
 * All the inheriting interactor has access to the main thread and background thread
 * by obtaining them through {@param mainThread} and {@param backgroundThread}.
 */
public class BaseInteractor {
    /**
     * Both schedulers are fixed at construction and shared by every subclass pipeline.
     */
    private final MainThread mainThread;
    private final BackgroundThread backgroundThread;

    public BaseInteractor(MainThread mainThread, BackgroundThread backgroundThread) {
        Intrinsics.checkParameterIsNotNull(mainThread, "mainThread");
        Intrinsics.checkParameterIsNotNull(backgroundThread, "backgroundThread");
        this.mainThread = mainThread;
        this.backgroundThread = backgroundThread;
    }

    /**
     * Final, so subclasses all use the same injected scheduler source.
     */
    public final BackgroundThread getBackgroundThread() {
        return backgroundThread;
    }

    public final MainThread getMainThread() {
        return mainThread;
    }
}
