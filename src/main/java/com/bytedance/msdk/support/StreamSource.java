package com.bytedance.msdk.support;

/**
 * A stream of items of type T.
 */
public abstract class StreamSource<T> {
}
