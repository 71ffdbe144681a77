package com.bytedance.msdk.support;

/**
 * Beauty settings of the camera preview (CainCamera BeautyParam-style), each 0..1. The preview
 * pipeline applies skin smoothing (beautyIntensity) and brightening (complexionIntensity); the
 * face-shape values are kept for a face-landmark stage.
 */
public class PreviewSession {

    public float beautyIntensity;

    public float complexionIntensity;

    public float faceLift;

    public float faceShave;

    public float faceNarrow;

    public float chinIntensity;

    public float foreheadIntensity;
}
