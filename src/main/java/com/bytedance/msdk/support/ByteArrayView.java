/*
 * Adapts a zzli to ByteSequence by forwarding byte lookups and the size straight to it.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.firebase_ml.zzli;

/**
 * ByteSequence implementation wrapping a zzli object.
 */
public final class ByteArrayView implements ByteSequence {

    public final zzli delegate;

    public ByteArrayView(zzli delegate) {

        this.delegate = delegate;
    }

    @Override
    public final byte byteAt(int index) {
        // Does no bounds check here, so whatever zzab does with the index decides the result.
        return this.delegate.zzab(index);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }
}
