package com.bytedance.msdk.support;

/**
 * Hears the state of a constraint change.
 */
public interface ConstraintListener<T> {
    void onConstraintChanged(T newValue);
}
