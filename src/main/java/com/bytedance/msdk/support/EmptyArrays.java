/*
 * Shared zero-length Object and Class arrays that can be reused instead of allocating new ones.
 */
package com.bytedance.msdk.support;

public class EmptyArrays {
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final Class[] EMPTY_CLASSES = new Class[0];
}
