package com.bytedance.msdk.support;

import android.content.Context;
import android.os.Environment;

import com.talnodex.ksdzb.MyApplication;
import com.talnodex.ksdzb.player.Music;

import java.io.File;

/**
 * Downloaded rings: the ring downloader saves a ring as "title-artist.aac" under KanKan/Bells of
 * external storage; a ring of the playlist table is downloaded when that file exists.
 */
public class RingDownloadManager {

    public static final RingDownloadManager instance = new RingDownloadManager();

    public static RingDownloadManager getInstance() {
        return instance;
    }

    /**
     * The downloaded file of the ring, or null when it was not downloaded.
     */
    public File getDownloaded(String ringId) {
        Context context = AppContextHolder.getContext();
        if (ringId == null || !(context instanceof MyApplication)
                || ((MyApplication) context).getDaoSession() == null) {
            return null;
        }
        Music music = ((MyApplication) context).getDaoSession().getMusicDao().load(ringId);
        if (music == null) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells",
                music.getTitle() + "-" + music.getArtist() + ".aac");
        return file.exists() ? file : null;
    }
}
