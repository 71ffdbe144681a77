/*
 * Static integer and float helpers: round up to a power of two, and linear interpolation.
 */
package com.bytedance.msdk.support;

public final class MathUtils {
    public static int nextPowerOfTwo(int n) {
        // Rounds up to the next power of two. For n=5, n-1=4 has 29 leading zeros, 32-29=3, and
        // 1<<3 gives 8. For n=8 the result is still 8. For n=1 or n=0 the shift count becomes 0 or
        // 32, and Java masks 32 to 0, so both give 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(n - 1));
    }

    public static float lerp(float a, float b, float percentage) {
        // For example, a=2, b=10 and percentage 0.25 give 2+0.25*8=4; a percentage outside 0 to 1
        // extrapolates.
        return a + percentage * (b - a);
    }
}
