package com.bytedance.msdk.support;

/**
 * Keeps the running mean of the values added.
 */
public class AverageCalculator {
    public float sum;
    public int n;

    public void add(float number) {
        sum += number;
        n++;
    }
}
