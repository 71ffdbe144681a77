/*
 * Exponential smoothing of MotionVector samples: the first sample becomes the average outright,
 * and each later one pulls x, y and z toward itself by a factor that depends on the time since the
 * previous sample.
 */
package com.bytedance.msdk.support;

/**
 * A low-pass filter over vectors: each sample moves the average by dt / (timeConstant + dt),
 * times the sample's weight.
 */
public class SmoothingFilter {
    public final double timeConstantSecs;
    public final MotionVector average = new MotionVector();
    public int sampleCount;

    public SmoothingFilter(double timeConstantSecs) {
        this.timeConstantSecs = timeConstantSecs;
    }

    public void addSample(MotionVector sample, long deltaMs) {
        addWeightedSample(sample, deltaMs, 1.0);
    }

    public void addWeightedSample(MotionVector sample, long deltaMs, double weight) {
        sampleCount++;
        if (sampleCount == 1) {
            average.set(sample);
            return;
        }
        double dt = deltaMs / 1000.0;
        // E.g. a timeConstant of 0.5 s and deltaMs of 500 give dt 0.5 and k 0.5, so the average
        // moves halfway; a deltaMs of 0 leaves it unchanged.
        double k = weight * dt / (timeConstantSecs + dt);
        average.x += (sample.x - average.x) * k;
        average.y += (sample.y - average.y) * k;
        average.z += (sample.z - average.z) * k;
    }

    public MotionVector getAverage() {
        return average;
    }

    public int getSampleCount() {
        return sampleCount;
    }
}
