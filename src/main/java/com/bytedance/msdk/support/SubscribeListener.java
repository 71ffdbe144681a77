/*
 * Subscriber type that redeclares onSubscribe from StreamSubscriber and adds no members.
 */
package com.bytedance.msdk.support;

public interface SubscribeListener<T> extends StreamSubscriber<T> {

    @Override
    void onSubscribe(StreamSubscription s);
}
