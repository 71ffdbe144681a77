package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingLatelyPlayBean;

import java.util.List;

/**
 * View of the recently-played presenter RecentlyPlayedPresenter.
 */
public interface RecentlyPlayedView {

    /** Shows the recently played rings. */
    void showRecentlyPlayed(List<RingLatelyPlayBean> rings);
}
