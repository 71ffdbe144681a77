/*
 * Adapts the wrapped delegate to ByteSequence, forwarding the size and each indexed byte read to
 * it without copying.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.vision.zzeo;

public final class ProtoByteSequence implements ByteSequence {
  public final zzeo delegate;

  public ProtoByteSequence(zzeo delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final byte byteAt(int index) {
    // Index bounds are whatever the delegate enforces.
    return delegate.zzai(index);
  }
}
