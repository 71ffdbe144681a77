package com.bytedance.msdk.support;

/**
 * Receives the items of an {@link ObservableBase}.
 */
public interface SourceObserver<T> {
    void onSubscribe(DisposableHandle d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
