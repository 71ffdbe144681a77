package com.bytedance.msdk.support;

/**
 * A source of items of type T whose subscribers ask for items.
 */
public abstract class FlowableBase<T> {
    public abstract void subscribeActual(FlowSubscriber<? super T> subscriber);
}
