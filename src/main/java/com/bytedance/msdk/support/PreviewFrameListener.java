package com.bytedance.msdk.support;

/**
 * Receives the bytes of each camera preview frame (NV21).
 */
public interface PreviewFrameListener {

    void onPreviewFrame(byte[] data);
}
