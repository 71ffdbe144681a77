package com.bytedance.msdk.support;

/**
 * Takes input of type T.
 */
public interface InputHandler<T> {
}
