package com.bytedance.msdk.support;

import android.graphics.Bitmap;

/**
 * Ad callbacks of the app's ad presenters; slot is the ad position key.
 */
public interface AdPresenterCallback {

    /**
     * The ad of the slot loaded.
     */
    void onAdLoad(String slot);

    /**
     * The ad of the slot was shown.
     */
    default void onAdShown(String slot) {
    }

    /**
     * The ad of the slot failed or closed. Screens that name this callback onAdError get it there.
     */
    default void onAdFailed(String slot) {
        onAdError(slot);
    }

    default void onAdError(String message) {
    }

    /**
     * Extra ad event of the slot; nothing by default.
     */
    default void wwWwwwWW() {
    }

    /**
     * The ad's picture finished loading (bitmap null when it failed).
     */
    default void onAdImageLoaded(boolean success, Bitmap bitmap) {
    }

    /**
     * The user closed the ad of the slot.
     */
    default void onAdClosed(String slot) {
    }

    /**
     * The user skipped the ad.
     */
    default void onAdSkipped() {
    }
}
