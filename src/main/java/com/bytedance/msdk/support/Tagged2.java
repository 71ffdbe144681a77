/*
 * Interface with no methods, usable only as a type marker.
 */
package com.bytedance.msdk.support;

public interface Tagged2 {
}
