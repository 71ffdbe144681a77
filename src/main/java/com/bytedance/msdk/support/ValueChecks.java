/*
 * Returns its argument unchanged, throwing NullPointerException when it is null.
 */
package com.bytedance.msdk.support;

import java.util.Objects;

public final class ValueChecks {
    public static <T> T check(T value) {
        return Objects.requireNonNull(value);
    }
}
