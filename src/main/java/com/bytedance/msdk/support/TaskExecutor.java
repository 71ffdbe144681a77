/*
 * Keeps one lazily built thread pool, sized from the CPU count, and runs submitted tasks on it.
 * getInstance creates the instance under a class lock. shutdown stops the pool and clears the
 * instance, so the next getInstance builds a fresh one.
 */
package com.bytedance.msdk.support;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    public BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public ExecutorService executor = null;
    public volatile static TaskExecutor instance;

    public TaskExecutor(){
        int cpuNums = Runtime.getRuntime().availableProcessors();
        // On a 4-core device this gives 4 core and 8 maximum threads; the unbounded queue holds
        // tasks beyond the busy core threads, and DiscardPolicy drops any rejected task silently.
        executor = new ThreadPoolExecutor(
            cpuNums,
            cpuNums * 2,
            1,
            TimeUnit.SECONDS,
            workQueue,
            new ThreadPoolExecutor.DiscardPolicy()
        );
    }

    public static void shutdown(){
        if(instance!=null){
            synchronized (TaskExecutor.class) {
                if (instance != null) {
                    instance.executor.shutdownNow();
                    instance.executor = null;
                    instance = null;
                }
            }
        }
    }

    public static TaskExecutor getInstance(){
        if(instance==null){
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public final void execute(Runnable task){
        // The field is read once, so a shutdown on another thread cannot null it between the check
        // and the call; after a shutdown, execute does nothing.
        ExecutorService service = executor;
        if(service!=null){
            service.execute(task);
        }
    }
}
