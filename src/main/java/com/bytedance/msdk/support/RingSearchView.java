package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingSearchHotWordBean;
import com.talnodex.ksdzb.bean.response.RingSearchListBean;

/**
 * View of the ring search presenter.
 */
public interface RingSearchView {

    /**
     * Search hot words loaded.
     */
    void onHotWordsLoaded(RingSearchHotWordBean hotWordBean);

    /**
     * Search results loaded.
     */
    void onSearchResultsLoaded(RingSearchListBean listBean);

    /**
     * A search request failed.
     */
    void onError(Throwable error);
}
