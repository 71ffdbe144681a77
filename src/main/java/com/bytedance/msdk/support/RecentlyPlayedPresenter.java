package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.MyApplication;
import com.talnodex.ksdzb.bean.response.RingLatelyPlayBean;
import com.talnodex.ksdzb.template.bean.RingLatelyPlayBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently played rings presenter: reads the greenDAO RingLatelyPlayBean table (newest first)
 * for the view (RecentlyPlayedView).
 */
public class RecentlyPlayedPresenter extends BasePresenter<Object> {

    public RecentlyPlayedPresenter(Context context) {
        super(context);
    }

    /** Loads the recently played rings into the view. */
    public void loadRecentlyPlayed() {
        DaoSession session = ((MyApplication) AppContextHolder.getContext()).getDaoSession();
        RingLatelyPlayBeanDao dao = session == null ? null : session.getRingLatelyPlayBeanDao();
        List<RingLatelyPlayBean> rings = dao == null ? new ArrayList<>()
                : dao.queryBuilder().orderRaw("ROWID DESC").list();
        Object view = attachedView();
        if (view instanceof RecentlyPlayedView) {
            ((RecentlyPlayedView) view).showRecentlyPlayed(rings);
        }
    }
}
