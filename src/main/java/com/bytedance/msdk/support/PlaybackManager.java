package com.bytedance.msdk.support;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.player.enums.PlayModeEnum;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Playback manager shared by the whole app: ring playlist through MusicPlayer, and the weather
 * broadcast (playlist items of type 1) and voice samples through SpeechPlayer. Player views
 * registered here get the music player's callbacks and the speech callbacks alike.
 */
public class PlaybackManager {

    public static PlaybackManager instance;

    public boolean initialized;

    public Context context;

    /**
     * The presenter whose list is the current playlist; only it may append pages to it.
     */
    public Object playlistOwner;

    public final List<PlayerStateListener> views = new ArrayList<>();

    /**
     * Forwards the speech player's state to the registered views.
     */
    public final SegmentListener speechListener = new SegmentListener() {
        @Override
        public void onSpeak() {
        }

        @Override
        public void onStart() {
            for (PlayerStateListener view : new ArrayList<>(views)) {
                view.onPlayStart();
            }
        }

        @Override
        public void onProgress(int percent) {
            if (isSpeechItem()) {
                for (PlayerStateListener view : new ArrayList<>(views)) {
                    view.onProgressUpdate(percent);
                }
            }
        }

        @Override
        public void onPause() {
            for (PlayerStateListener view : new ArrayList<>(views)) {
                view.onPlayPause();
            }
        }

        @Override
        public void onCompleted() {
            for (PlayerStateListener view : new ArrayList<>(views)) {
                view.onPlayEnd();
            }
        }
    };

    public static synchronized PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    public MusicPlayer music() {
        return MusicPlayer.getInstance();
    }

    public SpeechPlayer speech() {
        return SpeechPlayer.getInstance();
    }

    /**
     * Sets up both players once; later calls do nothing.
     */
    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        this.context = context.getApplicationContext();
        music().init(this.context);
        for (PlayerStateListener view : new ArrayList<>(views)) {
            music().addListener(view);
        }
        speech().init(this.context);
        speech().addListener(speechListener);
        initialized = true;
    }

    public void addListener(PlayerStateListener view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        if (initialized) {
            music().addListener(view);
        }
    }

    public void removeListener(PlayerStateListener view) {
        views.remove(view);
        if (initialized) {
            music().removeListener(view);
        }
    }

    /**
     * Player listeners standing for the callbacks added with addPlayerCallback.
     */
    public final Map<PlaybackCallback, PlayerStateListener> playerCallbacks = new HashMap<>();

    /**
     * Passes the player's callbacks (music and weather broadcast) to the callback, and the item
     * changes too when it is a PlaylistCallback.
     */
    public void addPlayerCallback(final PlaybackCallback callback) {
        if (callback == null || playerCallbacks.containsKey(callback)) {
            return;
        }
        PlayerStateListener listener = new PlayerStateListener() {
            @Override
            public void onPlayStart() {
                callback.onPlayStart();
            }

            @Override
            public void onPlayPause() {
                callback.onPlayPause();
            }

            @Override
            public void onTrackChanged(Music music) {
                if (callback instanceof PlaylistCallback) {
                    ((PlaylistCallback) callback).onMusicChanged(music);
                }
            }

            @Override
            public void onProgressUpdate(int position) {
                callback.onProgressUpdate(position);
            }

            @Override
            public void onBufferingUpdate(int percent) {
                callback.onBufferingUpdate(percent);
            }

            @Override
            public void onPlayEnd() {
                callback.onPlayEnd();
            }
        };
        playerCallbacks.put(callback, listener);
        addListener(listener);
    }

    public void removePlayerCallback(PlaybackCallback callback) {
        PlayerStateListener listener = playerCallbacks.remove(callback);
        if (listener != null) {
            removeListener(listener);
        }
    }

    public void addSegmentListener(SegmentListener listener) {
        speech().addListener(listener);
    }

    public void removeSegmentListener(SegmentListener listener) {
        speech().removeListener(listener);
    }

    /**
     * Makes the list the playlist.
     */
    public void setPlaylist(List<Music> musics) {
        if (initialized && musics != null) {
            music().replaceAll(new ArrayList<>(musics));
        }
    }

    /**
     * Makes the list the playlist unless it already is.
     */
    public void updatePlaylist(List<Music> musics) {
        if (!isSameList(musics)) {
            setPlaylist(musics);
        }
    }

    /**
     * The list holds the same items, in the same order, as the playlist.
     */
    public boolean isSameList(List<Music> musics) {
        return initialized && musics != null && musics.equals(music().getPlaylist());
    }

    /**
     * Plays the item; with preserve, the item already playing (or preparing) goes on.
     */
    public void play(Music music, boolean preserve) {
        if (!initialized || music == null) {
            return;
        }
        if (preserve && music.equals(getCurrentMusic()) && (music().isPlaying() || music().isPreparing())) {
            return;
        }
        music().playMusic(music);
    }

    /**
     * Goes on after a pause: the weather broadcast, or the ring.
     */
    public void resume() {
        if (!initialized) {
            return;
        }
        if (isSpeechItem() && speech().isPaused()) {
            speech().resume();
        } else {
            music().play();
        }
    }

    /**
     * Stops the ring and the weather broadcast.
     */
    public void stop() {
        if (!initialized) {
            return;
        }
        music().stop();
        speech().reset();
    }

    /**
     * Progress: percent of the weather broadcast, or position of the ring in ms.
     */
    public int getProgress() {
        if (!initialized) {
            return 0;
        }
        return isSpeechItem() ? speech().getProgress() : (int) music().getCurrentPosition2();
    }

    public void seekTo(int progress) {
        if (initialized) {
            music().seekTo(progress);
        }
    }

    /**
     * The stored play mode (PlayModeEnum value).
     */
    public int getMode() {
        return AppConfig.getPlayMode();
    }

    public boolean isLooping() {
        return PlayModeEnum.valueOf(getMode()) == PlayModeEnum.LOOP;
    }

    public boolean isShuffle() {
        return PlayModeEnum.valueOf(getMode()) == PlayModeEnum.SHUFFLE;
    }

    public boolean hasNext() {
        List<Music> playlist = initialized ? music().getPlaylist() : null;
        return playlist != null && music().getCurrentIndex() < playlist.size() - 1;
    }

    public boolean hasPrevious() {
        List<Music> playlist = initialized ? music().getPlaylist() : null;
        return playlist != null && !playlist.isEmpty() && music().getCurrentIndex() > 0;
    }

    /**
     * The current playlist item, or null.
     */
    public Music getCurrentMusic() {
        if (!initialized || music().getPlaylist() == null) {
            return null;
        }
        return music().getCurrentMusic();
    }

    public boolean isSpeechItem() {
        Music current = getCurrentMusic();
        return current != null && current.getType() == 1;
    }

    public boolean speechActive() {
        return initialized && (speech().isSpeaking() || speech().isPaused());
    }

    /**
     * Nothing is playing, preparing or paused.
     */
    public boolean isIdle() {
        return !initialized || (music().isIdle() && !speechActive());
    }

    /**
     * Music or the weather broadcast is playing.
     */
    public boolean isPlaying() {
        return initialized && (music().isPlaying() || speech().isSpeaking());
    }

    /**
     * Preparing or paused.
     */
    public boolean isPreparingOrPaused() {
        return initialized && (music().isPreparing() || music().isPaused() || speech().isPaused());
    }

    /**
     * Playing (so an ad can pause it).
     */
    public boolean shouldPauseForAd() {
        return isPlaying();
    }

    /**
     * Play / pause.
     */
    public void togglePlayback() {
        if (!initialized) {
            return;
        }
        if (isSpeechItem()) {
            if (speech().isSpeaking() || speech().isPaused()) {
                speech().toggle();
            } else {
                play(getCurrentMusic().getPath());
            }
        } else {
            music().togglePlayback();
        }
    }

    /**
     * Next item of the playlist.
     */
    public void playNext() {
        if (!initialized) {
            return;
        }
        music().playNext();
    }

    /**
     * Previous item of the playlist.
     */
    public void playPrevious() {
        if (!initialized) {
            return;
        }
        music().playPrev();
    }

    /**
     * Cycles the play mode LOOP -> SHUFFLE -> SINGLE -> LOOP and announces it.
     */
    public void switchPlayMode() {
        int next = (PlayModeEnum.valueOf(AppConfig.getPlayMode()).value() + 1) % PlayModeEnum.values().length;
        AppConfig.setPlayMode(next);
        EventBus.getDefault().post(new PlayModeEvent());
    }

    /**
     * Likes (or unlikes) the current ring.
     */
    public void toggleLike() {
        Music current = getCurrentMusic();
        if (current == null || context == null) {
            return;
        }
        new LikedRingsPresenter(context).toggleLike(current);
    }

    /**
     * Pauses music and the broadcast.
     */
    public void pause() {
        if (!initialized) {
            return;
        }
        music().pause();
        speech().pause();
    }

    /**
     * Stops speaking.
     */
    public void stopSpeaking() {
        if (initialized) {
            speech().reset();
        }
    }

    /**
     * Ends a voice sample: the speech player goes back to the broadcast text and voice.
     */
    public void endVoiceSample() {
        if (!initialized) {
            return;
        }
        speech().reset();
        applyVoice(getVoiceConfig());
    }

    /**
     * Stops everything and frees the speech engine (app exit).
     */
    public void release() {
        if (!initialized) {
            return;
        }
        music().stop();
        speech().removeListener(speechListener);
        speech().release();
        initialized = false;
    }

    /**
     * The voice settings the user saved, or null.
     */
    public wwWwwwwWwwwWww getVoiceConfig() {
        String json = AppConfig.getTtsConfig();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, wwWwwwwWwwwWww.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Speaks the text once with the given voice, speed and pitch (a voice sample).
     */
    public void speakSample(String text, boolean special, String voice, String speed, String pitch) {
        if (!initialized) {
            return;
        }
        speech().setLooping(false);
        speech().setVoiceParams(voice, speed, pitch);
        speech().speak(text);
    }

    /**
     * Plays a weather item of the playlist: speaks the stored weather text (the item's path when
     * there is none) in the saved voice, repeating as the play mode says.
     */
    public void play(String path) {
        if (!initialized) {
            return;
        }
        applyVoice(getVoiceConfig());
        speech().setLooping(true);
        String text = AppConfig.getLiveAndForecastTt();
        speech().playText(TextUtils.isEmpty(text) ? path : text);
        Music current = getCurrentMusic();
        for (PlayerStateListener view : new ArrayList<>(views)) {
            view.onTrackChanged(current);
        }
    }

    /**
     * Voice settings for the engine: the saved ones, scaled like the voice page does for the
     * special voices, or the engine defaults.
     */
    public void applyVoice(wwWwwwwWwwwWww config) {
        if (config == null) {
            speech().setVoiceParams("xiaoyan", "50", "50");
            return;
        }
        int speed = config.wwwwwwWW();
        int pitch = config.wWwWwwWw();
        if (config.WWWWWwWw()) {
            speed = (int) (speed * 6.6666665F);
            pitch = (int) (pitch * 6.6666665F);
            if (pitch > 30 && pitch < 50) {
                pitch = 50;
            }
        }
        speech().setVoiceParams(config.WWwWwWWw(), String.valueOf(speed), String.valueOf(pitch));
    }
}
