package com.bytedance.msdk.support;

import com.money.common.utils.thread.ThreadPool;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs a task once on a worker thread after a delay. Tasks carry an id: posting again under an id
 * replaces the task still waiting under it, so repeated retries do not pile up.
 */
public class DelayedTasks {

    public static final Map<Integer, Runnable> PENDING = new HashMap<>();

    public static synchronized void post(final Runnable task, long delayMillis, final int id) {
        Runnable previous = PENDING.remove(id);
        if (previous != null) {
            ThreadPool.removeUITaskCallbacks(previous);
        }
        Runnable timer = new Runnable() {
            @Override
            public void run() {
                synchronized (DelayedTasks.class) {
                    if (PENDING.get(id) != this) {
                        return;
                    }
                    PENDING.remove(id);
                }
                ThreadPool.runOnNonUIThread(task);
            }
        };
        PENDING.put(id, timer);
        ThreadPool.runUITask(timer, delayMillis);
    }
}
