package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingLikeBean;

import java.util.List;

/**
 * View of the liked-rings presenter.
 */
public interface WwwwwwWwwwwwww {

    /**
     * Liked rings loaded.
     */
    void wwwwwwwW(List<RingLikeBean> rings);
}
