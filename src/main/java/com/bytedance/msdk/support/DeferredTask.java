package com.bytedance.msdk.support;

import android.os.Looper;

import com.money.common.utils.thread.ThreadPool;

/**
 * A task to run later (typically after an ad). Mode 1 runs it on the UI thread, any other mode on
 * a worker thread.
 */
public abstract class DeferredTask implements Runnable {

    public int mode;

    public DeferredTask(int mode) {
        this.mode = mode;
    }

    /**
     * Runs the task now: inline when already on the thread it belongs to, else posted there.
     */
    public void execute() {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (mode == 1) {
            if (onMain) {
                run();
            } else {
                ThreadPool.runUITask(this);
            }
        } else {
            ThreadPool.runOnNonUIThread(this);
        }
    }

    /**
     * Runs the task after the delay, in ms.
     */
    public void executeDelayed(long delayMillis) {
        if (mode == 1) {
            ThreadPool.runUITask(this, delayMillis);
        } else {
            ThreadPool.runOnNonUIThread(this, delayMillis);
        }
    }
}
