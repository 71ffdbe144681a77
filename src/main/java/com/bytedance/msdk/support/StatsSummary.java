/*
 * Read-only summary statistics: max, mean, min, sum and variance as doubles, and count n as a
 * long.
 */
package com.bytedance.msdk.support;

public interface StatsSummary {
    public abstract double getMax();

    public abstract double getMean();

    public abstract double getMin();

    public abstract long getN();

    public abstract double getSum();

    public abstract double getVariance();
}
