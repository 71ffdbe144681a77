package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.player.Music;

import java.util.ArrayList;
import java.util.List;

/**
 * Player presenter of the ring lists and the player page: hands lists to the shared player,
 * drives it, and passes its callbacks to the view while listening.
 */
public class PlayerPresenter extends BasePresenter<PlayerStateListener> {

    public boolean listening;

    public PlayerPresenter(Context context) {
        super(context);
        player().init(context);
    }

    public PlaybackManager player() {
        return PlaybackManager.getInstance();
    }

    public MusicPlayer music() {
        return MusicPlayer.getInstance();
    }

    /**
     * Makes the list the playlist (unless it already is) and plays the chosen item; the item
     * playing already keeps playing.
     */
    public void play(List<Music> list, Music music) {
        if (list == null || music == null) {
            return;
        }
        player().playlistOwner = this;
        // The ring playing, read before the list changes; in a new list the index moves to the chosen item.
        Music current = music().getCurrentMusic();
        if (!list.equals(music().getPlaylist())) {
            music().replaceAll(new ArrayList<>(list));
            music().setCurrentIndex(list.indexOf(music));
        }
        boolean sameItem = music.equals(current);
        if (sameItem && (music().isPlaying() || music().isPreparing() || player().speechActive())) {
            return;
        }
        if (sameItem && music().isPaused()) {
            music().play();
            return;
        }
        music().playMusic(music);
    }

    /**
     * Adds a newly loaded page to the playlist when this presenter's list is the one playing.
     */
    public void appendPage(List<Music> page) {
        if (page == null || player().playlistOwner != this) {
            return;
        }
        List<Music> added = new ArrayList<>();
        for (Music music : page) {
            if (!music().getPlaylist().contains(music)) {
                added.add(music);
            }
        }
        if (!added.isEmpty()) {
            music().addTracks(added);
        }
    }

    /**
     * Starts passing player callbacks to the view.
     */
    public void startListening() {
        PlayerStateListener view = attachedView();
        if (view != null && !listening) {
            player().addListener(view);
            listening = true;
        }
    }

    /**
     * Stops passing player callbacks to the view.
     */
    public void stopListening() {
        PlayerStateListener view = attachedView();
        if (view != null) {
            player().removeListener(view);
        }
        listening = false;
    }

    @Override
    public void detachView() {
        stopListening();
        super.detachView();
    }

    /**
     * The current item, or null.
     */
    public Music getCurrentMusic() {
        return player().getCurrentMusic();
    }

    /**
     * Nothing has been loaded into the playlist.
     */
    public boolean isPlaylistEmpty() {
        List<Music> playlist = music().getPlaylist();
        return playlist == null || playlist.isEmpty();
    }

    /**
     * Music or the weather broadcast is playing.
     */
    public boolean isPlaying() {
        return player().isPlaying();
    }

    /**
     * A ring is playing.
     */
    public boolean isRingPlaying() {
        return music().isPlaying();
    }

    /**
     * The ring can be sought (playing or paused).
     */
    public boolean isSeekable() {
        return music().isPlaying() || music().isPaused();
    }

    /**
     * Position of the ring in ms.
     */
    public int getPosition() {
        return (int) music().getCurrentPosition2();
    }

    public void seekTo(int msec) {
        music().seekTo(msec);
    }

    /**
     * Play / pause.
     */
    public void togglePlayback() {
        player().togglePlayback();
    }

    /**
     * Previous item.
     */
    public void playPrevious() {
        player().playPrevious();
    }

    /**
     * Next item.
     */
    public void playNext() {
        player().playNext();
    }

    /**
     * Next play mode.
     */
    public void switchPlayMode() {
        player().switchPlayMode();
    }

    /**
     * The weather broadcast is speaking.
     */
    public boolean isBroadcastSpeaking() {
        return SpeechPlayer.getInstance().isSpeaking();
    }

    /**
     * Progress of the weather broadcast, 0..100.
     */
    public int getBroadcastProgress() {
        return SpeechPlayer.getInstance().getProgress();
    }
}
