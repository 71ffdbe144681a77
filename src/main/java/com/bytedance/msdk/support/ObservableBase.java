package com.bytedance.msdk.support;

/**
 * A source of items of type T that observers subscribe to.
 */
public abstract class ObservableBase<T> {
    public abstract void subscribe(SourceObserver<? super T> observer);
}
