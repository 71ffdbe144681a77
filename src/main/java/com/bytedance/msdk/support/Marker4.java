/*
 * Declares no members, so implementing it adds only a type.
 */
package com.bytedance.msdk.support;

public interface Marker4 {
}
