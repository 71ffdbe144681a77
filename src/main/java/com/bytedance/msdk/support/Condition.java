package com.bytedance.msdk.support;

/**
 * A condition checked before work is done.
 */
public abstract class Condition {
    public abstract boolean isMet();
}
