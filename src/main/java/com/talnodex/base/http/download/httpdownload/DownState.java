package com.talnodex.base.http.download.httpdownload;

/**
 * State of a download (DownloadInfo.state).
 */
public enum DownState {
}
