package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.EmotionBean;

import java.util.List;

/**
 * View of the emotion list presenter.
 */
public interface EmotionListView {

    /**
     * Emotions of the current tab loaded.
     */
    void showEmotions(List<EmotionBean> list);
}
