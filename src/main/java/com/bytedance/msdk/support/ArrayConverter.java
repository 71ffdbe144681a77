/*
 * Abstracts creating and measuring arrays of type T, each kind tagged and with its per-element
 * size.
 */
package com.bytedance.msdk.support;

public interface ArrayConverter<T> {

    String getTag();

    T newArray(int size);

    int getElementSize();

    int getLength(T array);

}
