package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingSearchHotWordBean;
import com.talnodex.ksdzb.bean.response.RingSearchListBean;

/**
 * View of the ring search presenter.
 */
public interface WWWWWWWWWWwWwW {

    /**
     * Search hot words loaded.
     */
    void wWwWwwWw(RingSearchHotWordBean hotWordBean);

    /**
     * Search results loaded.
     */
    void wWwWwwWw(RingSearchListBean listBean);

    /**
     * A search request failed.
     */
    void onError(Throwable error);
}
