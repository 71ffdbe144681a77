package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;

/**
 * View of the ring API presenter: ring columns, a page of rings of a column, ring hot words.
 */
public interface wWwWwwWWwwwwww {

    void wWwWwwWw(RingColSubResponse response);

    void wWwWwwWw(RingColResResponse response, int page);

    void wWwWwwWw(RingHotWordResponse response);

    /** A request of the presenter finished with data. */
    default void onDataReady() {
    }

    /** A request of the presenter failed. */
    default void onRequestFailed(String msg) {
    }
}
