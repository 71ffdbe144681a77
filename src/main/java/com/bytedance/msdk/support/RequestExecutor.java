package com.bytedance.msdk.support;

/**
 * Executes a named request with its parameters.
 */
public interface RequestExecutor {
    void execute(String name, Object params, Callback callback);

    interface Request {
        String getName();

        Object getParams();
    }

    interface Callback {
    }
}
