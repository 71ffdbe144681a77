/*
 * Mutable three-component double vector whose operations work in place: reset zeroes it, set
 * copies another vector, scale multiplies each component, and length gives the Euclidean norm.
 */
package com.bytedance.msdk.support;

/**
 * A vector of three doubles.
 */
public class MotionVector {
    public double x;
    public double y;
    public double z;

    public void reset() {
        x = y = z = 0;
    }

    public void set(MotionVector other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public void scale(double s) {
        x *= s;
        y *= s;
        z *= s;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Writes a minus b into result, one component at a time, so result may be a or b itself.
     */
    public static void subtract(MotionVector a, MotionVector b, MotionVector result) {
        result.x = a.x - b.x;
        result.y = a.y - b.y;
        result.z = a.z - b.z;
    }
}
