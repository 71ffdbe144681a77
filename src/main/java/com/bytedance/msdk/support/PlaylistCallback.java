package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

/**
 * Playlist callbacks of the playback manager: the current item changed (to music, or unknown),
 * and the position was moved by a seek.
 */
public interface PlaylistCallback {

    void onMusicChanged();

    void onMusicChanged(Music music);

    void onSeek(int progress);
}
