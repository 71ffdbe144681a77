package com.bytedance.msdk.support;

/**
 * View of the kid-face (rejuvenation) presenter KidFaceFetcher.
 */
public interface KidFaceView {

    /**
     * The kid-face request finished: on success image holds the returned picture.
     */
    void showResult(boolean success, String image);
}
