/*
 * Marker interface with no methods, so implementing it adds no behavior.
 */
package com.bytedance.msdk.support;

public interface Tagged {
}
