package com.bytedance.msdk.support;

/**
 * Finds a zero of a function of type FUNC in an interval.
 */
public interface UnivariateSolver<FUNC extends ContentMarker> {
    double solve(int maxEval, FUNC f, double min, double max);
}
