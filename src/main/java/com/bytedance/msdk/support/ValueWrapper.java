/*
 * Holds one value with one subscriber and a done flag; value and subscriber are final, while done
 * can change after construction.
 */
package com.bytedance.msdk.support;

/**
 * A single value for one subscriber.
 */
public class ValueWrapper {
    public final Object value;
    public final ValueSubscriber subscriber;
    public boolean done;

    public ValueWrapper(Object value, ValueSubscriber subscriber, boolean done) {
        this.value = value;
        this.subscriber = subscriber;
        this.done = done;
    }
}
