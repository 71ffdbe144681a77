/*
 * Wraps a value and subscriber in ValueWrapper, always passing false as the flag.
 */
package com.bytedance.msdk.support;

public final class ScalarObservableWrapper extends ValueWrapper {
    public ScalarObservableWrapper(Object value, ValueSubscriber subscriber) {
        super(value, subscriber, false);
    }
}
