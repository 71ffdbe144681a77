package com.bytedance.msdk.support;

/**
 * One byte range of a multi-thread download (DownloadInfo.segment).
 */
public class Segment {
}
