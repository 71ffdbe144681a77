/*
 * Checks that a start value lies strictly inside an interval, throwing otherwise.
 */
package com.bytedance.msdk.support;

import org.apache.commons.math3.exception.NumberIsTooLargeException;

public final class IntervalChecker {
    /**
     * Checks lower < initial < upper.
     */
    public static void check(double lower, double upper, double initial) throws NumberIsTooLargeException {
        // Equal values fail too: lower 0 with initial 0 throws, as does initial 5 with upper 5.
        if (lower >= initial) {
            throw new NumberIsTooLargeException(lower, initial, false);
        }
        if (initial >= upper) {
            throw new NumberIsTooLargeException(initial, upper, false);
        }
    }
}
