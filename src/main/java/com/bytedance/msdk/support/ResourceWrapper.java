package com.bytedance.msdk.support;

/**
 * A resource holding a value of type R.
 */
public interface ResourceWrapper<R> {
}
