package com.bytedance.msdk.support;

/**
 * End of a face scan: the scan was given up (the screen leaves or reports no face).
 */
public interface ScanCallback {

    void onScanFinish();
}
