/*
 * Delivers one stored value to a subscriber on demand, followed by completion.
 */
package com.bytedance.msdk.support;

public final class ScalarSubscription<T> implements StreamSubscription {
    public final T value;
    public final StreamSubscriber<? super T> subscriber;
    public boolean requested;

    public ScalarSubscription(T value, StreamSubscriber<? super T> subscriber) {
        this.value = value;
        this.subscriber = subscriber;
    }

    @Override
    public void request(long n) {
        // The first positive request sends the value and then completes. Zero, negative or later
        // requests do nothing, since requested stays set.
        if (n > 0 && !this.requested) {
            this.requested = true;
            StreamSubscriber<? super T> subscriber = this.subscriber;
            subscriber.onNext(this.value);
            subscriber.onComplete();
        }
    }

    @Override
    public void cancel() {

    }

}
