package com.bytedance.msdk.support;

/**
 * Playback callbacks of the playback manager (PlaybackManager.addPlayerCallback).
 */
public interface PlaybackCallback {

    void onPlayStart();

    void onPlayPause();

    void onPlayResume();

    void onPlayEnd();

    void onPlayError();

    void onBufferingUpdate(int percent);

    void onProgressUpdate(int progress);
}
