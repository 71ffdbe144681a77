package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;

/**
 * View of the ring API presenter: ring columns, a page of rings of a column, ring hot words.
 */
public interface RingApiView {

    void onColumnsLoaded(RingColSubResponse response);

    void onColumnPageLoaded(RingColResResponse response, int page);

    void onHotWordsLoaded(RingHotWordResponse response);

    /** A request of the presenter finished with data. */
    default void onDataReady() {
    }

    /** A request of the presenter failed. */
    default void onRequestFailed(String msg) {
    }
}
