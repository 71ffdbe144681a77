/*
 * Declares an empty final class with no fields or methods.
 */
package com.bytedance.msdk.support;

public final class EmptyHolder2 {
}
