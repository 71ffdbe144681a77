// Replacement for the maker's common library thread helper (com.money.common, not published):
// background work on a small shared executor, UI work posted to the main thread's Handler.
package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool {

    private static final AtomicInteger THREAD_COUNT = new AtomicInteger();
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ThreadPool-" + THREAD_COUNT.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });
    private static Handler uiHandler;

    private ThreadPool() {
    }

    public static void runOnNonUIThread(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runOnNonUIThread(Runnable task, long delayMillis) {
        EXECUTOR.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runUITask(Runnable task) {
        uiHandler().post(task);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        uiHandler().postDelayed(task, delayMillis);
    }

    public static void removeUITaskCallbacks(Runnable task) {
        uiHandler().removeCallbacks(task);
    }

    /** The main-thread Handler, made again if the main looper has been replaced. */
    private static synchronized Handler uiHandler() {
        Looper mainLooper = Looper.getMainLooper();
        if (uiHandler == null || uiHandler.getLooper() != mainLooper) {
            uiHandler = new Handler(mainLooper);
        }
        return uiHandler;
    }
}
