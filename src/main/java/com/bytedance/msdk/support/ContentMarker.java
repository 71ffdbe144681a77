package com.bytedance.msdk.support;

/**
 * A function of one real variable.
 */
public interface ContentMarker {
    double value(double x);
}
