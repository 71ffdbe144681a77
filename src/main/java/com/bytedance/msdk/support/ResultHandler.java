package com.bytedance.msdk.support;

/**
 * Takes a result of type R.
 */
public interface ResultHandler<R> {
}
