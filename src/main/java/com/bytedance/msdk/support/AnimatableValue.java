package com.bytedance.msdk.support;

/**
 * A value of type A that can be animated through keyframes of type K.
 */
public interface AnimatableValue<K, A> {
}
