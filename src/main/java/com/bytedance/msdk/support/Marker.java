/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.bytedance.msdk.support;

public interface Marker {
}
