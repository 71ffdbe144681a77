package com.bytedance.msdk.support;

/**
 * View of the camera preview presenter.
 */
public interface CameraPreviewView {

    /**
     * The captured photo was saved; uri points at it.
     */
    void onPhotoSaved(String uri);
}
