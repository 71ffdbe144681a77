/*
 * Callbacks for a face scan: an optional start notice, progress with counts, and the final result
 * bean.
 */
package com.bytedance.msdk.support;

import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;

public interface FaceScanListener extends ScanCallback{
    default void onScanStart() {}

    void onResult(BaseFaceScanBean baseFaceScanBean);

    void onProgress(boolean ret, int scanCount, int total, int progress);
}
