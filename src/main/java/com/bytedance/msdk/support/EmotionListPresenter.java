package com.bytedance.msdk.support;

import android.content.Context;

import com.money.common.utils.thread.ThreadPool;
import com.talnodex.ksdzb.bean.response.EmotionBean;

import java.util.List;

/**
 * Emoticon list presenter: loads the emoticon templates of a tab (EmotionRepository, the asset
 * "emotion/tab_TYPE.json") off the UI thread and hands them to the view (EmotionListView).
 */
public class EmotionListPresenter extends BasePresenter<Object> {

    public EmotionListPresenter(Context context) {
        super(context);
    }

    /** Loads the emoticons of that tab into the view. */
    public void loadEmotions(final int tabType) {
        ThreadPool.runOnNonUIThread(() -> {
            final List<EmotionBean> list = EmotionRepository.getInstance().getEmotionList(tabType);
            ThreadPool.runUITask(() -> {
                Object view = attachedView();
                if (view instanceof EmotionListView) {
                    ((EmotionListView) view).showEmotions(list);
                }
            });
        });
    }
}
