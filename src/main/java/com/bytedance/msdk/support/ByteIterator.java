/*
 * Walks the bytes of a zzbb one at a time as an Iterator, boxing each to Byte in next, with a
 * cursor checked against a size read once at construction.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.clearcut.zzbb;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteIterator implements Iterator {
    public final zzbb bytes;
    public int  position;
    public final int  size;

    public ByteIterator(zzbb bytes) {
        this.bytes = bytes;
        this.position = 0;
        this.size = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * The cursor advances before zzj is called, so a failed read still moves it. An out-of-range
     * index surfaces as NoSuchElementException, as the Iterator contract expects.
     */
    public final byte nextByte() {
        try {
            return this.bytes.zzj(this.position++);
        } catch (IndexOutOfBoundsException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
