/*
 * Tracks a frame position over an ordered keyframe list. currentKeyframe picks the keyframe that
 * holds frame, getLinearProgress measures how far frame is through it, and getInterpolatedProgress
 * bends that fraction with the keyframe's interpolator. Subclasses turn keyframe and progress into
 * a value in getValue.
 */
package com.bytedance.msdk.support;

import java.util.List;

/**
 * Animates a value through keyframes; frame is the current frame.
 */
public abstract class KeyframeAnimator<T> {
    public final List<AnimationKeyframe<T>> keyframes;
    public KeyframeValueCallback<T> valueCallback;
    public float frame;

    public KeyframeAnimator(List<AnimationKeyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * Returns the first keyframe with an open (null) end or an end past frame; past every end it
     * falls back to the last one, so the list must not be empty.
     */
    public AnimationKeyframe<T> currentKeyframe() {
        for (AnimationKeyframe<T> keyframe : keyframes) {
            if (keyframe.endFrame == null || frame < keyframe.endFrame) {
                return keyframe;
            }
        }
        return keyframes.get(keyframes.size() - 1);
    }

    /**
     * How far the current frame is into its keyframe, from 0 to 1.
     */
    public float getLinearProgress() {
        AnimationKeyframe<T> keyframe = currentKeyframe();
        if (keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        // With start 10, end 30 and frame 15 this gives 0.25; frames outside the keyframe are
        // clamped to 0 or 1.
        float progress = (frame - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame);
        return Math.max(0f, Math.min(1f, progress));
    }

    public float getInterpolatedProgress() {
        AnimationKeyframe<T> keyframe = currentKeyframe();
        float linear = getLinearProgress();
        return keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
    }

    public abstract T getValue(AnimationKeyframe<T> keyframe, float keyframeProgress);
}
