/*
 * Declares an empty final class that no other class can extend.
 */
package com.bytedance.msdk.support;

public final class EmptyMarker {
}
