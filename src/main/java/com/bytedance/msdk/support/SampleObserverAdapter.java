/*
 * Forwards the four StreamObserver events to an ObservableSampleWithObservable$SampleMainObserver.
 * Completion goes to complete, errors to error and the subscription handle to wWwWwwWw. Each value
 * triggers WWWWWwWw, and the value itself is discarded.
 */
package com.bytedance.msdk.support;

import io.reactivex.internal.operators.observable.ObservableSampleWithObservable$SampleMainObserver;

public final class SampleObserverAdapter<T> implements StreamObserver<Object> {
    public final ObservableSampleWithObservable$SampleMainObserver<T> observer;

    public SampleObserverAdapter(ObservableSampleWithObservable$SampleMainObserver<T> observer) {
        this.observer = observer;
    }

    @Override
    public void onComplete() {
        observer.complete();
    }

    @Override
    public void onError(Throwable e) {
        observer.error(e);
    }

    @Override
    public void onNext(Object value) {
        observer.WWWWWwWw();
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
        observer.wWwWwwWw(d);
    }
}
