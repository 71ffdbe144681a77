/*
 * Presenter that forwards playback commands to the shared PlaybackManager and relays its player
 * and segment callbacks to the attached view. The constructor initializes the manager with the
 * context. registerAll and unregisterAll add and remove this presenter as both player callback and
 * segment listener, so notifications reach the view only between those calls. Each callback checks
 * getView for null, so events arriving with no view attached are dropped.
 */
package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.player.Music;

import java.util.List;

public class ScanView extends BasePresenter<PlayerStateListener> implements PlaybackCallback, PlaylistCallback, SegmentListener {

    public ScanView(Context context) {
        super(context);

        init(context);
    }

    @Override
    public void onPlayStart() {
        if (getView() != null) getView().onPlayStart();
    }

    public final void registerPlayer() {
        PlaybackManager.getInstance().addPlayerCallback(this);
    }

    public final void unregisterPlayer() {
        PlaybackManager.getInstance().removePlayerCallback(this);
    }

    public final void registerSegment() {
        PlaybackManager.getInstance().addSegmentListener(this);
    }

    public void setPlaylist(List<Music> musics) {
        PlaybackManager.getInstance().setPlaylist(musics);
    }

    /**
     * Pair with unregisterAll when the view goes away, so the manager stops calling this
     * presenter.
     */
    public void registerAll() {
        registerPlayer();
        registerSegment();
    }

    public Music getCurrentMusic() {
        return PlaybackManager.getInstance().getCurrentMusic();
    }

    public final void unregisterSegment() {
        PlaybackManager.getInstance().removeSegmentListener(this);
    }

    /**
     * Advances to the next track rather than only preparing the current one.
     */
    public void prepare() {
        PlaybackManager.getInstance().playNext();
    }

    /**
     * Only pauses; the playlist and listener registrations stay in place.
     */
    public void release() {
        PlaybackManager.getInstance().pause();
    }

    public void resume() {
        PlaybackManager.getInstance().resume();
    }

    public int getProgress() {
        return PlaybackManager.getInstance().getProgress();
    }

    @Override
    public void onPlayPause() {
        if (getView() != null) getView().onPlayPause();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (getView() != null) getView().onBufferingUpdate(percent);
    }

    public boolean isPlaying() {
        return PlaybackManager.getInstance().isPlaying();
    }

    public boolean isLooping() {
        return PlaybackManager.getInstance().isLooping();
    }

    public void stop() {
        PlaybackManager.getInstance().stop();
    }

    public void unregisterAll() {
        unregisterPlayer();
        unregisterSegment();
    }

    public final void init(final Context context) {
        PlaybackManager.getInstance().init(context);
    }

    public boolean isShuffle() {
        return PlaybackManager.getInstance().isShuffle();
    }

    public int getMode() {
        return PlaybackManager.getInstance().getMode();
    }

    public boolean hasNext() {
        return PlaybackManager.getInstance().hasNext();
    }

    public boolean hasPrevious() {
        return PlaybackManager.getInstance().hasPrevious();
    }

    /**
     * A resume is shown to the view as a start, so the view needs no separate resume state.
     */
    @Override
    public void onPlayResume() {
        if (getView() != null) getView().onPlayStart();
    }

    @Override
    public void onPlayEnd() {
        if (getView() != null) getView().onPlayEnd();
    }

    /**
     * Errors are shown to the view as a pause.
     */
    @Override
    public void onPlayError() {
        if (getView() != null) getView().onPlayPause();
    }

    public void updatePlaylist(List<Music> musics) {
        PlaybackManager.getInstance().updatePlaylist(musics);
    }

    public void play(Music music, boolean preserve) {
        PlaybackManager.getInstance().play(music, preserve);
    }

    public final boolean isSameList(List<Music> musics) {
        return PlaybackManager.getInstance().isSameList(musics);
    }

    @Override
    public void onProgressUpdate(int progress) {
        if (getView() != null) getView().onProgressUpdate(progress);
    }

    /**
     * isSameList is checked before updatePlaylist replaces the list, since afterwards the
     * comparison would no longer reflect the old list; the result tells play whether to preserve
     * state.
     */
    public void refreshPlaylist(List<Music> musics, Music start) {
        boolean preserve = isSameList(musics);
        updatePlaylist(musics);
        play(start, preserve);
    }

    public void seekTo(final int progress) {
        PlaybackManager.getInstance().seekTo(progress);
    }

    /**
     * The no-argument variant reports a track change with a null track.
     */
    @Override
    public void onMusicChanged() {
        if (getView() != null) getView().onTrackChanged((Music) null);
    }

    /**
     * Seeks are reported to the view as ordinary progress updates.
     */
    @Override
    public void onSeek(int progress) {
        if (getView() != null) getView().onProgressUpdate(progress);
    }

    @Override
    public void onMusicChanged(Music music) {
        if (getView() != null) getView().onTrackChanged(music);
    }
}
