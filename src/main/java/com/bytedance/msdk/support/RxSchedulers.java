package com.bytedance.msdk.support;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx scheduler provider. The report screens start their chains on viewThread and show dialogs and
 * toasts after observeOn(viewThread), so that one is the main thread as well.
 */
public class RxSchedulers {
    public static RxSchedulers instance;

    public static synchronized RxSchedulers get() {
        if (instance == null) {
            instance = new RxSchedulers();
        }
        return instance;
    }

    /**
     * Main thread, for view updates.
     */
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Main thread, where the report screens read their views and show the outcome.
     */
    public Scheduler viewThread() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Background thread for file work.
     */
    public Scheduler io() {
        return Schedulers.io();
    }
}
