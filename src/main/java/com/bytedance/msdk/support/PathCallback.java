/*
 * Callback for scale and rotation changes, each reported as a float and three ints.
 */
package com.bytedance.msdk.support;

public interface PathCallback extends BaseCallback {
    void onScaleChanged(float pathData, int i, int i2, int i3);

    void onRotationChanged(float pathData, int i, int i2, int i3);
}
