package com.bytedance.msdk.support;

/**
 * Tags a solver.
 */
public interface SolverItem {
}
