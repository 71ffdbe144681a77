package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.MyApplication;
import com.talnodex.ksdzb.bean.response.RingLatelyPlayBean;

/**
 * Store of the recently played rings (the greenDAO RingLatelyPlayBean table that the recent-play
 * list reads newest first).
 */
public class LatelyPlayStore {

    public static final LatelyPlayStore instance = new LatelyPlayStore();

    public static LatelyPlayStore getInstance() {
        return instance;
    }

    /**
     * Saves the ring as the latest play; a ring played before is replaced, so it moves to the top.
     */
    public void save(RingLatelyPlayBean ring) {
        Context context = AppContextHolder.getContext();
        if (ring == null || !(context instanceof MyApplication)) {
            return;
        }
        DaoSession session = ((MyApplication) context).getDaoSession();
        if (session != null) {
            session.getRingLatelyPlayBeanDao().insertOrReplace(ring);
        }
    }
}
