package com.bytedance.msdk.support;

/**
 * A function handed to a solver.
 */
public interface SolverInput extends ContentMarker {
}
