/*
 * Computes the Float value at a point within one keyframe of a KeyframeAnimator. A value callback,
 * if one is set, gets the first chance to supply the value; otherwise MathUtils.lerp blends the
 * start and end values at the keyframe progress.
 */
package com.bytedance.msdk.support;

import java.util.List;

/**
 *  表示Float类型的关键帧插值器
 */
public class FloatKeyframeInterpolator extends KeyframeAnimator<Float> {


    public FloatKeyframeInterpolator(List<AnimationKeyframe<Float>> keyframes) {
        super(keyframes);
    }


    @Override
    public Float getValue(AnimationKeyframe<Float> keyframe, float keyframeProgress) {
        // Both the callback and the lerp need both endpoints, so a keyframe missing either fails
        // at once.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        if (this.valueCallback != null) {
            Float value = this.valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress,
                    getLinearProgress(), getInterpolatedProgress());
            // A null from the callback means no override, so the default blend is used.
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
