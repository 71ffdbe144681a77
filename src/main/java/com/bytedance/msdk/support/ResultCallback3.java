/*
 * Generic callback that receives a Source of T and may throw any exception.
 */
package com.bytedance.msdk.support;

public abstract interface ResultCallback3<T> {

    void apply(Source<T> onLoadResult) throws Exception;
}
