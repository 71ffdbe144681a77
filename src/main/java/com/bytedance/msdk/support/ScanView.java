package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.player.Music;

import java.util.List;

public class ScanView extends BasePresenter<ScanContract> implements PlaybackCallback, PlaylistCallback, SegmentListener {

    public ScanView(Context context) {
        super(context);

        init(context);
    }

    @Override
    public void onPlayStart() {
        if (getView() != null) getView().onStartPlay();
    }

    public final void registerPlayer() {
        MediaSourceManager.getInstance().addPlayerCallback(this);
    }

    public final void unregisterPlayer() {
        MediaSourceManager.getInstance().removePlayerCallback(this);
    }

    public final void registerSegment() {
        MediaSourceManager.getInstance().addSegmentListener(this);
    }

    public void setPlaylist(List<Music> musics) {
        MediaSourceManager.getInstance().setPlaylist(musics);
    }

    public void registerAll() {
        registerPlayer();
        registerSegment();
    }

    public Music getCurrentMusic() {
        return MediaSourceManager.getInstance().getCurrentMusic();
    }

    public final void unregisterSegment() {
        MediaSourceManager.getInstance().removeSegmentListener(this);
    }

    public void prepare() {
        MediaSourceManager.getInstance().playNext();
    }

    public void release() {
        MediaSourceManager.getInstance().pause();
    }

    public void resume() {
        MediaSourceManager.getInstance().resume();
    }

    public int getProgress() {
        return MediaSourceManager.getInstance().getProgress();
    }

    @Override
    public void onPlayPause() {
        if (getView() != null) getView().onPausePlay();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (getView() != null) getView().onBufferingProgress(percent);
    }

    public boolean isPlaying() {
        return MediaSourceManager.getInstance().isPlaying();
    }

    public boolean isLooping() {
        return MediaSourceManager.getInstance().isLooping();
    }

    public void stop() {
        MediaSourceManager.getInstance().stop();
    }

    public void unregisterAll() {
        unregisterPlayer();
        unregisterSegment();
    }

    public final void init(final Context context) {
        MediaSourceManager.getInstance().init(context);
    }

    public boolean isShuffle() {
        return MediaSourceManager.getInstance().isShuffle();
    }

    public int getMode() {
        return MediaSourceManager.getInstance().getMode();
    }

    public boolean hasNext() {
        return MediaSourceManager.getInstance().hasNext();
    }

    public boolean hasPrevious() {
        return MediaSourceManager.getInstance().hasPrevious();
    }

    @Override
    public void onPlayResume() {
        if (getView() != null) getView().onStartPlay();
    }

    @Override
    public void onPlayEnd() {
        if (getView() != null) getView().onEndPlay();
    }

    @Override
    public void onPlayError() {
        if (getView() != null) getView().onPausePlay();
    }

    public void updatePlaylist(List<Music> musics) {
        MediaSourceManager.getInstance().updatePlaylist(musics);
    }

    public void play(Music music, boolean preserve) {
        MediaSourceManager.getInstance().play(music, preserve);
    }

    public final boolean isSameList(List<Music> musics) {
        return MediaSourceManager.getInstance().isSameList(musics);
    }

    @Override
    public void onProgressUpdate(int progress) {
        if (getView() != null) getView().onProgress(progress);
    }

    public void refreshPlaylist(List<Music> musics, Music start) {
        boolean preserve = isSameList(musics);
        updatePlaylist(musics);
        play(start, preserve);
    }

    public void seekTo(final int progress) {
        MediaSourceManager.getInstance().seekTo(progress);
    }

    @Override
    public void onMusicChanged() {
        if (getView() != null) getView().onMusicChanged(null);
    }

    @Override
    public void onSeek(int progress) {
        if (getView() != null) getView().onProgress(progress);
    }

    @Override
    public void onMusicChanged(Music music) {
        if (getView() != null) getView().onMusicChanged(music);
    }
}
