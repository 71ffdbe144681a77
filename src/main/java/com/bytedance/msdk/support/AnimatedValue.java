package com.bytedance.msdk.support;

/**
 * A value of type A animated through keyframes of type K.
 */
public interface AnimatedValue<K, A> {
}
