package com.bytedance.msdk.support;

/**
 * A unit of work taking parameters and giving a result.
 */
public abstract class Task<T> {
    public abstract T execute(Object... params);
}
