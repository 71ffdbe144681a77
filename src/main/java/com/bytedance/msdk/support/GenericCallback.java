/*
 * A single type that is both an input handler for T and a result handler for R.
 */
package com.bytedance.msdk.support;

public interface GenericCallback<T,R> extends InputHandler<T>,ResultHandler<R> {
}
