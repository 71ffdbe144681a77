package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.player.Music;

import java.util.List;

public class ScanView extends BasePresenter<wwWwWwWWWwwWww> implements PlaybackCallback, PlaylistCallback, SegmentListener {

    public ScanView(Context context) {
        super(context);

        init(context);
    }

    @Override
    public void onPlayStart() {
        if (getView() != null) getView().wwwwwwWW();
    }

    public final void registerPlayer() {
        wwwwwwwWwWwwWw.WwwWWWwW().addPlayerCallback(this);
    }

    public final void unregisterPlayer() {
        wwwwwwwWwWwwWw.WwwWWWwW().removePlayerCallback(this);
    }

    public final void registerSegment() {
        wwwwwwwWwWwwWw.WwwWWWwW().addSegmentListener(this);
    }

    public void setPlaylist(List<Music> musics) {
        wwwwwwwWwWwwWw.WwwWWWwW().setPlaylist(musics);
    }

    public void registerAll() {
        registerPlayer();
        registerSegment();
    }

    public Music getCurrentMusic() {
        return wwwwwwwWwWwwWw.WwwWWWwW().wwwwwwWW();
    }

    public final void unregisterSegment() {
        wwwwwwwWwWwwWw.WwwWWWwW().removeSegmentListener(this);
    }

    public void prepare() {
        wwwwwwwWwWwwWw.WwwWWWwW().wwWWWwWW();
    }

    public void release() {
        wwwwwwwWwWwwWw.WwwWWWwW().WWwwwwWw();
    }

    public void resume() {
        wwwwwwwWwWwwWw.WwwWWWwW().resume();
    }

    public int getProgress() {
        return wwwwwwwWwWwwWw.WwwWWWwW().getProgress();
    }

    @Override
    public void onPlayPause() {
        if (getView() != null) getView().WWWWWwWw();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (getView() != null) getView().WWwWwWWw(percent);
    }

    public boolean isPlaying() {
        return wwwwwwwWwWwwWw.WwwWWWwW().wwWWwwWW();
    }

    public boolean isLooping() {
        return wwwwwwwWwWwwWw.WwwWWWwW().isLooping();
    }

    public void stop() {
        wwwwwwwWwWwwWw.WwwWWWwW().stop();
    }

    public void unregisterAll() {
        unregisterPlayer();
        unregisterSegment();
    }

    public final void init(final Context context) {
        wwwwwwwWwWwwWw.WwwWWWwW().wWwWwwWw(context);
    }

    public boolean isShuffle() {
        return wwwwwwwWwWwwWw.WwwWWWwW().isShuffle();
    }

    public int getMode() {
        return wwwwwwwWwWwwWw.WwwWWWwW().getMode();
    }

    public boolean hasNext() {
        return wwwwwwwWwWwwWw.WwwWWWwW().hasNext();
    }

    public boolean hasPrevious() {
        return wwwwwwwWwWwwWw.WwwWWWwW().hasPrevious();
    }

    @Override
    public void onPlayResume() {
        if (getView() != null) getView().wwwwwwWW();
    }

    @Override
    public void onPlayEnd() {
        if (getView() != null) getView().wwWWwwWW();
    }

    @Override
    public void onPlayError() {
        if (getView() != null) getView().WWWWWwWw();
    }

    public void updatePlaylist(List<Music> musics) {
        wwwwwwwWwWwwWw.WwwWWWwW().updatePlaylist(musics);
    }

    public void play(Music music, boolean preserve) {
        wwwwwwwWwWwwWw.WwwWWWwW().play(music, preserve);
    }

    public final boolean isSameList(List<Music> musics) {
        return wwwwwwwWwWwwWw.WwwWWWwW().isSameList(musics);
    }

    @Override
    public void onProgressUpdate(int progress) {
        if (getView() != null) getView().wWwWwwWw(progress);
    }

    public void refreshPlaylist(List<Music> musics, Music start) {
        boolean preserve = isSameList(musics);
        updatePlaylist(musics);
        play(start, preserve);
    }

    public void seekTo(final int progress) {
        wwwwwwwWwWwwWw.WwwWWWwW().seekTo(progress);
    }

    @Override
    public void onMusicChanged() {
        if (getView() != null) getView().wWwWwwWw((Music) null);
    }

    @Override
    public void onSeek(int progress) {
        if (getView() != null) getView().wWwWwwWw(progress);
    }

    @Override
    public void onMusicChanged(Music music) {
        if (getView() != null) getView().wWwWwwWw(music);
    }
}
