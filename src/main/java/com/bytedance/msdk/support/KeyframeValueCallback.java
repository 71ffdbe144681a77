package com.bytedance.msdk.support;

/**
 * Gives a value in place of the interpolated one, or null to keep it.
 */
public interface KeyframeValueCallback<T> {
    T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
                       float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
