package com.bytedance.msdk.support;

import android.view.animation.Interpolator;

/**
 * A keyframe: values at its start and end frame, and how it moves between them.
 */
public class AnimationKeyframe<T> {
    public T startValue;
    public T endValue;
    public float startFrame;
    public Float endFrame;
    public Interpolator interpolator;
}
