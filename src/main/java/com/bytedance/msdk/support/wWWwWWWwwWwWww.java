package com.bytedance.msdk.support;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx scheduler provider. The report screens start their chains on wwwwwwWW and show dialogs and
 * toasts after observeOn(wwwwwwWW), so that one is the main thread as well.
 */
public class wWWwWWWwwWwWww {
    public static wWWwWWWwwWwWww instance;

    public static synchronized wWWwWWWwwWwWww WWWWWwWw() {
        if (instance == null) {
            instance = new wWWwWWWwwWwWww();
        }
        return instance;
    }

    /**
     * Main thread, for view updates.
     */
    public Scheduler wWwWwwWw() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Main thread, where the report screens read their views and show the outcome.
     */
    public Scheduler wwwwwwWW() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Background thread for file work.
     */
    public Scheduler WWwWwWWw() {
        return Schedulers.io();
    }
}
