package com.bytedance.msdk.support;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import network.http.client.core.HttpRequest;

/**
 * Upload queue of one kind of statistics bean: a worker thread sends the queued beans to the
 * upload address as a JSON array, at most capacity beans per request. Once cancelled it takes
 * no more beans.
 */
public class UploadTask<T> implements Runnable {

    public static final int DEFAULT_CAPACITY = 20;

    public final String url;
    public final int capacity;
    public final LinkedBlockingQueue<T> queue = new LinkedBlockingQueue<>();
    public final Gson gson = new Gson();
    public Thread worker;
    public volatile boolean cancelled;
    private boolean waiting;

    public UploadTask(String url) {
        this(url, DEFAULT_CAPACITY);
    }

    public UploadTask(String url, int capacity) {
        this.url = url;
        this.capacity = Math.max(1, capacity);
    }

    public synchronized void add(T bean) {
        if (cancelled || bean == null) {
            return;
        }
        queue.offer(bean);
        if (worker == null) {
            worker = new Thread(this, "UploadTask");
            worker.setDaemon(true);
            worker.start();
        }
    }

    /**
     * Drops the beans not sent yet; with mayInterruptIfRunning the worker is interrupted at once.
     */
    public synchronized void cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        queue.clear();
        if ((mayInterruptIfRunning || waiting) && worker != null) {
            worker.interrupt();
        }
    }

    @Override
    public void run() {
        List<T> batch = new ArrayList<>();
        while (!cancelled) {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
                waiting = true;
            }
            try {
                batch.add(queue.take());
            } catch (InterruptedException e) {
                return;
            }
            synchronized (this) {
                waiting = false;
                if (cancelled) {
                    return;
                }
            }
            queue.drainTo(batch, capacity - 1);
            HttpRequest request = new HttpRequest(url, HttpRequest.Method.POST);
            request.setBody(gson.toJson(batch));
            request.send(false);
            batch.clear();
        }
    }
}
