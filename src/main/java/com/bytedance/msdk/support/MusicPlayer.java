/*
 * Runs a music player whose shared instance comes from getInstance. It keeps a playlist mirrored
 * in a database, a current index saved through AppConfig, and an Android MediaPlayer driven
 * through four states. init must run before any playback or list call, since it loads the playlist
 * and creates the player, handler, focus helper and headset receiver. playIndex resets the player
 * and prepares it asynchronously; the prepared callback calls play, which takes audio focus,
 * starts the 300 ms progress loop and registers the headset receiver, and pause undoes those
 * steps. Type 1 tracks go to PlaybackManager instead of the MediaPlayer.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.talnodex.ksdzb.MyApplication;
import com.talnodex.ksdzb.bean.response.RingLatelyPlayBean;
import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.player.enums.PlayModeEnum;
import com.talnodex.ksdzb.player.receiver.NoisyAudioStreamReceiver;
import com.talnodex.ksdzb.template.bean.MusicDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 音乐播放器, 管理播放列表和播放状态
 */
public class MusicPlayer {

    /**
     * The instance is built when this holder class is first initialized, which getInstance
     * triggers, so AppContextHolder must already hold the context by then.
     */
    public static class SingletonHolder {
        public static MusicPlayer instance = new MusicPlayer();

        public static MusicPlayer get() {
            return instance;
        }
    }

    public static MusicPlayer getInstance() {
        return SingletonHolder.get();
    }

    /* 播放状态: 空闲、正在准备播放、正在播放、暂停播放 */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;

    /* 播放状态监听器 */
    public final List<PlayerStateListener> listeners = new ArrayList<>();

    /* 数据 */
    public Context appContext;                     // 应用上下文
    public MusicDao musicDao;                      // 本地数据库
    public List<Music> playlist;                   // 播放列表
    public MediaPlayer mediaPlayer;                // 用于播放音频文件
    public AudioFocusHelper audioFocus;            // 音频焦点管理器
    public Handler handler;                        // 周期性的更新进度
    /**
     * Within this class it is changed only by playIndex, play, pauseAndReleaseFocus and stop; the
     * MediaPlayer callbacks and public methods read it to decide what is allowed.
     */
    public int playState = STATE_IDLE;             // 播放状态

    // 当耳机拔出时暂停音乐
    public NoisyAudioStreamReceiver noisyReceiver; // 耳机监听器，用来监听声音输出的变化
    public IntentFilter noisyFilter;               // 耳机监听器拦截内容

    /* 播放进度更新回调 */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 300 ms whatever the state, reporting the position only while
            // playing, until removeCallbacks in pauseAndReleaseFocus or playIndex takes it off the
            // handler.
            if (isPlaying()) {
                for (PlayerStateListener listener : listeners) {
                    listener.onProgressUpdate(mediaPlayer.getCurrentPosition());
                }
            }
            // 延迟300ms后再次运行
            handler.postDelayed(this, 300);
        }
    };

    /**
     * musicDao is set only when the holder context is a MyApplication; init, addTracks,
     * replaceAll, playMusic and delete all use it.
     */
    public MusicPlayer() {
        Context context = AppContextHolder.getContext();
        if (context instanceof MyApplication) {
            musicDao = ((MyApplication) context).getDaoSession().getMusicDao();
        }
    }

    /**
     * 初始化播放器
     */
    public void init(Context context) {
        // Registering and unregistering the headset receiver both go through this one stored
        // context.
        appContext = context.getApplicationContext();
        // 装载播放列表
        playlist = musicDao.queryBuilder().build().list();
        // 音频焦点
        audioFocus = new AudioFocusHelper(context);
        // 播放器
        mediaPlayer = new MediaPlayer();
        // 定时器
        handler = new Handler(Looper.getMainLooper());
        // 耳机监听器，用来监听声音输出的变化
        noisyReceiver = new NoisyAudioStreamReceiver();
        // 耳机监听器拦截内容
        noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // 播放完一首歌后自动播放下一首
        mediaPlayer.setOnCompletionListener((MediaPlayer player) -> {
            // When a MediaPlayer track ends, the next index follows the play mode as in
            // playAutoNext.
            playAutoNext();
        });
        // 缓冲完成后, 播放音乐
        mediaPlayer.setOnPreparedListener((MediaPlayer player) -> {
            // Starts only if the state is still preparing when buffering finishes; play itself
            // also accepts only preparing or paused.
            if (isPreparing()) {
                play();
            }
        });
        // 更新缓冲百分比
        mediaPlayer.setOnBufferingUpdateListener((MediaPlayer player, int percent) -> {
            for (PlayerStateListener listener : listeners) {
                listener.onBufferingUpdate(percent);
            }
        });
    }

    /**
     * 添加一个播放状态监听器
     *
     * @param listener 播放状态监听器
     */
    public void addListener(PlayerStateListener listener) {
        // contains uses equals, so a listener already present is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 删除一个播放状态监听器
     *
     * @param listener 播放状态监听器
     */
    public void removeListener(PlayerStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * 加载一组歌曲到播放列表
     *
     * @param list 音乐列表
     */
    public void addTracks(List<Music> list) {
        // 插入到本地数据库中，如果记录已经存在，则覆盖
        musicDao.insertOrReplaceInTx(list);
        // 添加到播放列表
        playlist.addAll(list);
    }

    /**
     * 加载一组歌曲到播放列表，该函数将播放列表中原有的歌曲删除
     *
     * @param list 音乐列表
     */
    public void replaceAll(List<Music> list) {
        // Database rows and the in-memory list are both emptied before the new tracks go into
        // both; the saved index is not reset here, and getCurrentIndex clamps it later.
        musicDao.deleteAll();
        playlist.clear();
        addTracks(list);
    }

    /**
     * 获取播放列表
     */
    public List<Music> getPlaylist() {
        // Returns the live list, so changes made through it skip the database.
        return playlist;
    }

    /**
     * 设置当前歌曲的索引号
     */
    public final void setCurrentIndex(int index) {
        // Saved only in AppConfig with no range check; getCurrentIndex corrects it on read.
        AppConfig.setPlayPosition(index);
    }

    /**
     * 获取当前歌曲的索引号
     */
    public int getCurrentIndex() {
        int index = AppConfig.getPlayPosition();
        // A stale index falls back to 0 and is saved: with 3 tracks a stored 5 becomes 0. An empty
        // playlist also yields 0, so callers check emptiness first.
        if (index < 0 || index >= playlist.size()) {
            index = 0;
            setCurrentIndex(0);
        }
        return index;
    }

    /**
     * 获取当前歌曲
     */
    public Music getCurrentMusic() {
        if (playlist.isEmpty()) {
            return null;
        }
        return playlist.get(getCurrentIndex());
    }

    /**
     * 播放一首歌曲
     */
    public void playMusic(Music music) {
        // indexOf matches by equals; an unknown track is appended to both the list and the
        // database, so with 4 tracks it becomes index 4.
        int index = playlist.indexOf(music);
        if (index < 0) {
            playlist.add(music);
            musicDao.insert(music);
            index = playlist.size() - 1;
        }
        playIndex(index);
    }

    /**
     * 播放指定索引的歌曲
     */
    public void playIndex(int index) {
        if (playlist.isEmpty()) {
            return;
        }
        // Out-of-range indexes wrap: with 5 tracks, -1 becomes 4 (playPrev from the first track)
        // and 5 becomes 0 (playNext from the last).
        if (index < 0) {
            index = playlist.size() - 1;
        } else if (index >= playlist.size()) {
            index = 0;
        }
        // 切换歌曲
        setCurrentIndex(index);
        Music music = getCurrentMusic();
        // Type 1 tracks are played by PlaybackManager and recorded, leaving the MediaPlayer and
        // playState untouched; any other type first stops PlaybackManager's speaking.
        if (music.getType() == 1) {
            // 交给媒体源管理器播放
            PlaybackManager.getInstance().play(music.getPath());
            recordLatelyPlayed(music);
            return;
        } else {
            PlaybackManager.getInstance().stopSpeaking();
        }
        // 重置播放器
        try {
            // A playing track's progress updates and headset receiver end before the switch
            if (isPlaying()) {
                // A paused track already had its receiver unregistered in pauseAndReleaseFocus,
                // and unregistering a receiver twice throws, so this runs only while playing.
                handler.removeCallbacks(progressUpdater);
                appContext.unregisterReceiver(noisyReceiver);
            }
            // reset returns the MediaPlayer to its idle state from any state, which setDataSource
            // requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            // 异步缓冲播放媒体文件的数据
            mediaPlayer.prepareAsync();
            // Set after prepareAsync returns; the prepared listener checks for this state before
            // calling play.
            playState = STATE_PREPARING;

            // Listeners learn of the new track before buffering ends.
            for (PlayerStateListener listener : listeners) {
                listener.onTrackChanged(music);
            }
            // 通知播放状态发生改变
            PlaybackNotification.get().notifyPlayState(music, true);
            // 记录最近播放
            recordLatelyPlayed(music);
        } catch (IOException e) {
            // A failed setDataSource leaves the player idle with no listener or notification
            // update, only a toast.
            playState = STATE_IDLE;
            e.printStackTrace();
            ToastHelper.show("当前歌曲无法播放");
        }
    }

    /**
     * 继续播放音乐
     */
    public void play() {
        // Only preparing or paused can start; if audio focus is refused nothing changes and the
        // state stays as it was.
        if (isPreparing() || isPaused()) {
            if (audioFocus.requestAudioFocus()) {
                // Each start posts the progress updater once and pauseAndReleaseFocus removes it,
                // so pause and play cycles don't stack copies.
                mediaPlayer.start();
                playState = STATE_PLAYING;
                // 更新进度
                handler.post(progressUpdater);
                // 通知播放状态发生改变
                PlaybackNotification.get().notifyPlayState(getCurrentMusic(), true);
                // 注册耳机监听器
                appContext.registerReceiver(noisyReceiver, noisyFilter);
                // The noisy receiver registered above is unregistered by pauseAndReleaseFocus or
                // by playIndex switching away from a playing track.
                for (PlayerStateListener listener : listeners) {
                    // Listeners are told only after the state, notification and receiver are set.
                    listener.onPlayStart();
                }
            }
        }
    }

    /**
     * 暂停播放，同时释放音频焦点
     */
    public void pause() {
        pauseAndReleaseFocus(true);
    }

    /**
     * 暂停播放，根据releaseFocus参数决定是否释放音频焦点。
     *
     * @param releaseFocus 是否释放音频焦点
     */
    public void pauseAndReleaseFocus(boolean releaseFocus) {
        // Only a playing player pauses; preparing, paused and idle calls return at once, so the
        // receiver is never unregistered twice here.
        if (!isPlaying()) return;
        mediaPlayer.pause();
        playState = STATE_PAUSED;
        handler.removeCallbacks(progressUpdater);
        // 通知播放状态发生改变
        PlaybackNotification.get().notifyPlayState(getCurrentMusic(), false);
        // 解除耳机注册
        appContext.unregisterReceiver(noisyReceiver);
        if (releaseFocus) {
            audioFocus.abandonAudioFocus();
        }
        for (PlayerStateListener listener : listeners) {
            listener.onPlayPause();
        }
    }

    /**
     * 切换歌曲的播放状态
     */
    public void togglePlayback() {
        // Preparing stops, playing pauses, paused resumes, and idle starts the saved current
        // index.
        if (isPreparing()) {
            // 正在准备时停止播放
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            play();
        } else {
            // 播放当前歌曲
            playIndex(getCurrentIndex());
        }
    }

    /**
     * 自动播放下一首
     * <p>
     * 1. 播放模式是随机播放, 则随机播放列表中一首歌曲
     * 2. 播放模式是单曲循环, 则再次播放当前歌曲
     * 3. 其他播放模式, 则播放下一首歌曲
     */
    public void playAutoNext() {
        if (playlist.isEmpty()) {
            return;
        }
        // The play mode is stored as an enum name; valueOf throws IllegalArgumentException on any
        // other string.
        PlayModeEnum playMode = PlayModeEnum.valueOf(AppConfig.getPlayMode());
        switch (playMode) {
            case SHUFFLE:   // 随机播放
                // nextInt returns 0 to size minus 1, so the same track can be picked again.
                int index = new Random().nextInt(playlist.size());
                playIndex(index);
                break;
            case SINGLE:    // 单曲循环
                playIndex(getCurrentIndex());
                break;
            default:
                // Past the last track, playIndex wraps this to 0.
                playIndex(getCurrentIndex() + 1);
                break;
        }
    }

    /**
     * 播放下一首
     */
    public void playNext() {
        if (playlist.isEmpty()) {
            return;
        }
        playIndex(getCurrentIndex() + 1);
    }

    /**
     * 播放上一首
     */
    public void playPrev() {
        if (playlist.isEmpty()) {
            return;
        }
        // From index 0 this passes -1, which playIndex wraps to the last track.
        playIndex(getCurrentIndex() - 1);
    }

    /**
     * 删除一首歌曲
     */
    public void delete(int index) {
        // The current index is read before removal so it is compared with positions as they were.
        int i = getCurrentIndex();
        // An out-of-range index throws here, before the list or database changes.
        Music music = playlist.remove(index);
        musicDao.delete(music);
        // A removal before the current track shifts it down: current 4, delete 1, saved index
        // becomes 3, the same track. A removal after it changes nothing.
        if (i > index) {
            setCurrentIndex(i - 1);
        } else if (i == index) {
            // When the current track is removed while idle or paused, playback stops and listeners
            // get whatever now sits at that index, clamped to 0 by getCurrentIndex, or null if the
            // list is empty.
            if (!isPlaying() && !isPreparing()) {
                stop();
                for (PlayerStateListener listener : listeners) {
                    listener.onTrackChanged(getCurrentMusic());
                }
            } else {
                // Playing the same index plays the track after the removed one:
                // removing current index 2 plays what was at 3.
                if (PlayModeEnum.valueOf(AppConfig.getPlayMode()) == PlayModeEnum.SHUFFLE) {
                    // In shuffle mode a random track replaces the removed one instead of the next
                    // in order.
                    playAutoNext();
                } else {
                    playIndex(i);
                }
            }
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (isIdle()) {
            return;
        }
        // pause only acts while playing, so from preparing this goes straight to reset, which
        // drops the pending preparation.
        pause();
        mediaPlayer.reset();
        playState = STATE_IDLE;
    }

    /**
     * 跳转到指定的位置
     *
     * @param msec 毫秒数
     */
    public void seekTo(int msec) {
        // Ignored while idle or preparing; listeners get the target position at once rather than
        // at the next progress tick.
        if (isPlaying() || isPaused()) {
            mediaPlayer.seekTo(msec);
            for (PlayerStateListener listener : listeners) {
                listener.onProgressUpdate(msec);
            }
        }
    }

    /**
     * 保存最近播放
     */
    public void recordLatelyPlayed(Music music) {
        if (music == null) {
            return;
        }
        // The Music is copied into a RingLatelyPlayBean by a JSON round trip, so fields carry over
        // by name.
        String json = GsonUtils.toJson(music);
        RingLatelyPlayBean musicBean = GsonUtils.fromJson(json, RingLatelyPlayBean.class);
        // The album is overwritten with a fixed marker before saving.
        musicBean.setAlbum("ALBUM_LATELY");
        LatelyPlayStore.getInstance().save(musicBean);
    }

    /**
     * 是否是空闲状态
     *
     * @return 播放器是否处于空闲状态
     */
    public boolean isIdle() {
        return playState == STATE_IDLE;
    }

    /**
     * 是否正在准备播放
     *
     * @return 播放器是否处于正在准备播放的状态
     */
    public boolean isPreparing() {
        return playState == STATE_PREPARING;
    }

    /**
     * 是否正在播放
     *
     * @return 播放器是否处于正在播放的状态
     */
    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /**
     * 是否处于暂停播放状态
     *
     * @return 播放器是否处于暂停播放的状态
     */
    public boolean isPaused() {
        return playState == STATE_PAUSED;
    }

    /**
     * 获取当前音乐进度
     *
     * @return 目前播放器的音频位置
     */
    public long getCurrentPosition2() {
        // Idle and preparing report 0 without asking the MediaPlayer.
        if (isPlaying() || isPaused()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 获取{@code MediaPlayer}对象
     *
     * @return {@code MediaPlayer}
     */
    public MediaPlayer getMediaPlayer() {
        // Returns the player created by init, null before init.
        return mediaPlayer;
    }
}
