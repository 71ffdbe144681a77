package com.bytedance.msdk.support;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by screens that host ads: where an ad goes, how the floating ad view is placed,
 * and the ad state callbacks. Some screens name these methods descriptively
 * (getAdContainer, hideAdView, ...); the short names fall back to those.
 */
public interface AdHost {

    /** Container for the ad of that slot. */
    default ViewGroup findAdContainer(String slotId) {
        return getAdContainer(slotId);
    }

    default ViewGroup getAdContainer(String slotId) {
        return null;
    }

    /** The ad of that slot failed or was removed: hide its container. */
    default void onAdRemoved(String slotId) {
        hideAdView(slotId);
    }

    default void hideAdView(String slotId) {
    }

    /** The ad of that slot was rendered / its visibility changed. */
    default void onAdRendered(boolean shown, boolean flag, String slotId) {
        onAdVisibilityChanged(shown, flag, slotId);
    }

    default void onAdVisibilityChanged(boolean shown, boolean flag, String slotId) {
    }

    /** Extra ad event (clicked). */
    default void onAdClicked() {
    }

    /** The native ad view was clicked. */
    default void onClickNativeAd(View adView) {
    }

    /** The ad loader finished a round of requests. */
    default void onAdRequestsFinished() {
    }

    /** The full-screen ad was closed. */
    void onAdClose();

    /** Layout of the floating ad / loading view. */
    default int getFloatingLayoutId() {
        return getAdLayoutId();
    }

    default int getAdLayoutId() {
        return getLayoutId3();
    }

    default int getLayoutId3() {
        return getLayoutId2();
    }

    default int getLayoutId2() {
        return 0;
    }

    /** Placement of the floating view: {gravity, left, top, right, bottom}. */
    default int[] getFloatingPlacement() {
        return getTabMargins();
    }

    default int[] getTabMargins() {
        return getAdSizes();
    }

    default int[] getAdSizes() {
        return getFloatingMargins();
    }

    default int[] getFloatingMargins() {
        return null;
    }
}
