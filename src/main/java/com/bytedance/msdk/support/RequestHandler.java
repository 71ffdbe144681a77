package com.bytedance.msdk.support;

/**
 * Handles a request and answers through the callback.
 */
public interface RequestHandler {
    void handle(RequestExecutor.Request request, RequestExecutor.Callback callback);
}
