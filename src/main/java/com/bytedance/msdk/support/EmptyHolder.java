/*
 * Final class with no fields or methods of its own.
 */
package com.bytedance.msdk.support;

public final class EmptyHolder {
}
