/*
 * Adapts a RequestExecutor to RequestHandler by passing each request's name and params, with the
 * callback, to execute.
 */
package com.bytedance.msdk.support;

public class ForwardingRequestHandler implements RequestHandler {
    public final RequestExecutor delegate;

    public ForwardingRequestHandler(RequestExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(RequestExecutor.Request request, RequestExecutor.Callback callback) {
        this.delegate.execute(request.getName(), request.getParams(), callback);
    }
}
