package com.bytedance.msdk.support;

import android.graphics.PointF;

/**
 * An animatable position.
 */
public class PositionValue implements AnimatableValue<PointF, PointF> {
}
