package com.bytedance.msdk.support;

/**
 * Takes items of type T and gives items of type R.
 */
public interface StreamProcessor<T, R> {
}
