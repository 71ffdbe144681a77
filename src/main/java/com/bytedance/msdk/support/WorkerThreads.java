/*
 * Builds four threads and can start them all as daemons or interrupt and drop them all. Slot 0
 * runs mainTask, and slots 1 to 3 share workerTask.
 */
package com.bytedance.msdk.support;

public final class WorkerThreads {
    public Thread[] threads = new Thread[4];

    public WorkerThreads(Runnable mainTask, Runnable workerTask) {
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                this.threads[0] = new Thread(mainTask);
            } else {
                this.threads[i] = new Thread(workerTask);
            }
        }
    }

    public final void stop() {
        // After one stop the array is null, so a repeat call returns at once; interrupt only
        // signals each thread.
        if (this.threads == null) {
            return;
        }
        int length = this.threads.length;

        for (int i = 0; i < length; ++i) {
            this.threads[i].interrupt();
            this.threads[i] = null;
        }

        this.threads = null;
    }

    public final void start() {
        try {
            for (Thread thread : this.threads) {
                // Daemon threads do not keep the JVM alive. A throw from any start is logged and
                // skips the remaining threads.
                thread.setDaemon(true);
                thread.start();
            }
        } catch (Throwable throwable) {
            ErrorLogger.log(throwable, "ThreadPool", "start");
        }

    }
}
