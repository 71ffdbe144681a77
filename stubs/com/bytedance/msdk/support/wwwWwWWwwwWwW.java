// Stand-in for the on-device face detector's face object (Google ML Kit FirebaseVisionFace): the
// face's bounding box in image pixels, its head rotation and, instead of ML Kit's landmark
// objects, the landmark points as x,y pairs.
package com.bytedance.msdk.support;

import android.graphics.Rect;

public class wwwWwWWwwwWwW {
    public final Rect boundingBox;
    public final float headEulerAngleZ;
    public final float[] landmarks;

    public wwwWwWWwwwWwW(Rect boundingBox, float headEulerAngleZ, float[] landmarks) {
        this.boundingBox = boundingBox;
        this.headEulerAngleZ = headEulerAngleZ;
        this.landmarks = landmarks;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /**
     * Roll of the head in degrees (rotation in the image plane).
     */
    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    /**
     * Landmark points (eyes, nose, mouth...) as x,y pairs; may be null.
     */
    public float[] getLandmarks() {
        return landmarks;
    }
}
