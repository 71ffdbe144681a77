package com.bytedance.msdk.support;

/**
 * Receives the items of a {@link FlowableBase}.
 */
public interface FlowSubscriber<T> {
    void onSubscribe(FlowSubscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
