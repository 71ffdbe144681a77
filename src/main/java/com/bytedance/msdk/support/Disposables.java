package com.bytedance.msdk.support;

import io.reactivex.disposables.RunnableDisposable;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Utility methods to wrap Runnables into Disposables or to get the empty instance.
 */
public final class Disposables {

    /**
     * Wraps the given runnable into an Disposable instance.
     * @param run the runnable to wrap, not null
     * @return the Disposable instance
     */
    public static DisposableHandle fromRunnable(Runnable run) {
        ObjectChecks.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Returns the shared empty Disposable.
     * @return the empty Disposable
     */
    public static DisposableHandle empty() {
        return EmptyDisposable.INSTANCE;
    }

}
