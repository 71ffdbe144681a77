package com.bytedance.msdk.support;

/**
 * View of the photo-capture presenter.
 */
public interface TakePhotoView {

    /**
     * A photo was captured and saved at path.
     */
    void onPhotoSaved(String path);

    /**
     * The presenter asks the view to pause the camera.
     */
    void pauseCamera();
}
