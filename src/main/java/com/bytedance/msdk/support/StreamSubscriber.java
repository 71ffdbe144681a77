package com.bytedance.msdk.support;

/**
 * Receives the items of a stream.
 */
public interface StreamSubscriber<T> {
    void onSubscribe(StreamSubscription s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
