package com.bytedance.msdk.support;

/**
 * View of the hot-word presenter HotWordPresenter. Screens that name the callback
 * onHotWordsLoaded get it there.
 */
public interface HotWordsView {

    /**
     * Hot words loaded; read them from the presenter.
     */
    default void onHotWordsReady() {
        onHotWordsLoaded();
    }

    default void onHotWordsLoaded() {
    }
}
