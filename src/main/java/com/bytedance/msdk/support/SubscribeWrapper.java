/*
 * Adapts an ObservableBase into a FlowableBase. Each subscriber is wrapped in a fresh
 * DownstreamSubscriber, which forwards items, errors and completion unchanged and hands itself to
 * the downstream as its subscription. Cancelling disposes the upstream handle, which only exists
 * after onSubscribe has run, so cancel must follow onSubscribe.
 */
package com.bytedance.msdk.support;

public final class SubscribeWrapper<T> extends FlowableBase<T> {
    public final ObservableBase<T> source;
    public SubscribeWrapper(ObservableBase<T> source) {
        this.source = source;
    }
    @Override
    public void subscribeActual(FlowSubscriber<? super T> subscriber) {
        // A new wrapper per subscriber means no state is shared between subscriptions.
        source.subscribe(new DownstreamSubscriber<T>(subscriber));
    }

    public static final class DownstreamSubscriber<T>
            implements SourceObserver<T>, FlowSubscription {

        /** The downstream subscriber. */
        public final FlowSubscriber<? super T> downstream;

        /** The upstream handle, disposed on cancellation. */
        public DisposableHandle subscription;

        public DownstreamSubscriber(FlowSubscriber<? super T> downstream) {
            this.downstream = downstream;
        }
        @Override
        public void onSubscribe(DisposableHandle s) {
            // The handle is stored before the downstream is told, so a cancel issued from inside
            // downstream.onSubscribe can already dispose it.
            subscription = s;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T obj) {
            downstream.onNext(obj);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
        @Override
        public void request(long n) {
            // Backpressure is not supported; items are forwarded as they arrive.
        }

        @Override
        public void cancel() {
            // Disposing stops upstream delivery; calling this before onSubscribe throws
            // NullPointerException since the handle is still null.
            subscription.dispose();
        }
    }



}
