/*
 * Final, empty class with no members, so it can neither be subclassed nor hold state.
 */
package com.bytedance.msdk.support;

public final class ReservedHolder {
}
