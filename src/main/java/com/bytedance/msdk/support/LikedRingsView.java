package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingLikeBean;

import java.util.List;

/**
 * View of the liked-rings presenter.
 */
public interface LikedRingsView {

    /**
     * Liked rings loaded.
     */
    void onLikedRingsLoaded(List<RingLikeBean> rings);
}
