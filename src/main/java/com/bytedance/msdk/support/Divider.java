package com.bytedance.msdk.support;

import org.apache.commons.math3.geometry.Space;

/**
 * A hyperplane that splits a region of space S.
 */
public interface Divider<S extends Space> {
}
