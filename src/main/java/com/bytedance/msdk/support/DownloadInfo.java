/*
 * Holds the mutable state of one download: URL, derived host prefix, file name, byte counts,
 * segment and current state. Setting the URL always re-derives host through extractHost, so host
 * matches url until setHost is called directly.
 */
package com.bytedance.msdk.support;

import android.text.TextUtils;

import com.talnodex.base.http.download.httpdownload.DownState;

//下载信息
public class DownloadInfo {

    public String url; //下载的url
    /**
     * Defaults to 6, and nothing in this class changes it.
     */
    public int threadCount = 6;
    public String host; //主机
    public String fileName;
    public long totalBytes; //总大小
    public long downloadedBytes;//已下载的大小
    public Segment segment;

    public DownState state;

    public DownloadInfo(String url) {
        setUrl(url);
        setHost(extractHost(url));
    }

    public void setUrl(String url) {
        this.url = url;
        this.setHost(extractHost(url));
    }

    public String getUrl() {
        return url;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public Segment getSegment() {
        return segment;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;

    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * 返回 url 中协议与主机部分（含主机后的第一个 "/"）
     */
    public final String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String prefix = "";
        int index = url.indexOf("://");
        if (index != -1) {
            prefix = url.substring(0, index + 3);
            url = url.substring(index + 3);
        }
        index = url.indexOf("/");
        if (index != -1) {
            url = url.substring(0, index + 1);
        }
        return prefix + url;
    }

    public String getHost() {
        return host;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;

    }


    public long getTotalBytes() {
        return totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Leaves url, host and every other reference field null and the byte counts at zero, while
     * threadCount keeps its default of 6.
     */
    public DownloadInfo() {

    }

}
