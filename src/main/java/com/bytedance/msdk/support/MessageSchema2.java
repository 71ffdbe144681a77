/*
 * Declares operations over message fragments of type T: writing fragments or their unknown fields
 * to a ByteWriter, hashing, sizing, merging, converting an Object to T, and setting or clearing an
 * extension's value. Subclasses supply every behavior.
 */
package com.bytedance.msdk.support;

import java.io.IOException;

/**
 Operations on message fragments of type T.
*/
public abstract class MessageSchema2<T, B> {

  public abstract void writeTo(T message, ByteWriter writer) throws IOException;

  public abstract void setValue(Object extension, T fragment);

  public abstract int computeHash(T message);

  public abstract int getSerializedSize(T extensions);


  public abstract void clear(Object extension);

  /**
   * The writeTo and writeUnknownFields methods may throw IOException from the writer, which
   * callers must handle.
   */
  public abstract void writeUnknownFields(T extensions, ByteWriter writer) throws IOException;

  public abstract T fromObject(Object object);

  public abstract T merge(T firstFragment, T secondFragment);

}
