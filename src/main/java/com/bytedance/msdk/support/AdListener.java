package com.bytedance.msdk.support;

/**
 * Both ad-callback views of the ad presenters under the names the unlock preview uses: shown,
 * finished, visible and result events, and the floating view's placement.
 */
public interface AdListener extends AdPresenterCallback, AdHost {

    @Override
    default void onAdShown(String slot) {
        onAdShow(slot);
    }

    @Override
    default void onAdFailed(String slot) {
        onAdFinish(slot);
    }

    @Override
    default void onAdClicked() {
        onAdVisible();
    }

    @Override
    default void onAdRendered(boolean shown, boolean flag, String slotId) {
        onAdResult(shown, flag, slotId);
    }

    @Override
    default int[] getFloatingPlacement() {
        return getFloatingParams();
    }

    default void onAdShow(String slotKey) {
    }

    default void onAdFinish(String slotKey) {
    }

    default void onAdVisible() {
    }

    default void onAdResult(boolean shown, boolean flag, String message) {
    }

    default int[] getFloatingParams() {
        return null;
    }
}
