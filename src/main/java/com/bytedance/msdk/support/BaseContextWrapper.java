/*
 * Keeps the Context given at construction in a final public field.
 */
package com.bytedance.msdk.support;

import android.content.Context;

/**
 * Wraps a context.
 */
public class BaseContextWrapper<T> {
    public final Context base;

    public BaseContextWrapper(Context base) {
        this.base = base;
    }
}
