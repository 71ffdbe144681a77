/*
 * Counts calls against a limit: count begins at start, and increment throws
 * MaxCountExceededException once count reaches maxCount.
 */
package com.bytedance.msdk.support;

import org.apache.commons.math3.exception.MaxCountExceededException;

/**
 * Counts evaluations up to a maximum; immutable settings, each with* gives a new counter.
 */
public class EvaluationCounter {
    public final int maxCount;
    public final int start;
    public int count;

    public EvaluationCounter(int start, int maxCount) {
        this.start = start;
        this.maxCount = maxCount;
        this.count = start;
    }

    public static EvaluationCounter create() {
        return new EvaluationCounter(0, Integer.MAX_VALUE);
    }

    /**
     * Returns a fresh counter whose count restarts at start rather than at the current count.
     */
    public EvaluationCounter withMaxCount(int max) {
        return new EvaluationCounter(start, max);
    }

    public EvaluationCounter withStart(int start) {
        return new EvaluationCounter(start, maxCount);
    }

    public void increment() throws MaxCountExceededException {
        // With start 0 and max 3, three increments pass and the fourth throws.
        if (count >= maxCount) {
            throw new MaxCountExceededException(maxCount);
        }
        count++;
    }
}
