package com.bytedance.msdk.support;

/**
 * View of the photo-capture presenter.
 */
public interface wWwWWWWWWwWwWW {

    /**
     * A photo was captured and saved at path.
     */
    void WWwWwWWw(String path);

    /**
     * The presenter asks the view to pause the camera.
     */
    void WwWwWWWW();
}
