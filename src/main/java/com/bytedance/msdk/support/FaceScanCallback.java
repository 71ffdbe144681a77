package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.FaceScanBean;

import java.util.List;

/**
 * Receives the list of face functions for the home grid.
 */
public interface FaceScanCallback {

    default void onFaceScanLoaded(List<FaceScanBean> dataList) {
    }
}
