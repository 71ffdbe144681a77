/*
 * Weak key for a Throwable that matches only keys holding the very same throwable object, not an
 * equal one.
 */
package com.bytedance.msdk.support;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak key that compares throwables by identity.
 */
public final class ThrowableKey extends WeakReference<Throwable> {
    public final int hash;

    public ThrowableKey(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // The hash is taken once here, so it stays the same after the referent is collected.
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Once the referent is cleared, a key equals only itself.
        return o instanceof ThrowableKey && get() != null && get() == ((ThrowableKey) o).get();
    }
}
