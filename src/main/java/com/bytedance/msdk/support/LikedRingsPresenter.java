package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.MyApplication;
import com.talnodex.ksdzb.bean.response.RingLikeBean;
import com.talnodex.ksdzb.player.Music;
import com.talnodex.ksdzb.template.bean.RingLikeBeanDao;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Liked rings (favourites) presenter over the greenDAO RingLikeBean table: toggles a ring,
 * looks one up and loads the list for the liked-rings view (LikedRingsView).
 */
public class LikedRingsPresenter extends BasePresenter<Object> {

    public LikedRingsPresenter(Context context) {
        super(context);
    }

    private static RingLikeBeanDao dao() {
        DaoSession session = ((MyApplication) AppContextHolder.getContext()).getDaoSession();
        return session == null ? null : session.getRingLikeBeanDao();
    }

    /** Likes the ring, or removes the like when it is already liked, and tells the lists (a like event with the ring). */
    public void toggleLike(Music music) {
        RingLikeBeanDao dao = dao();
        if (dao == null || music == null || music.getRingId() == null) {
            return;
        }
        if (dao.load(music.getRingId()) != null) {
            dao.deleteByKey(music.getRingId());
        } else {
            dao.insertOrReplace(new RingLikeBean(music.getType(), music.getTitle(), music.getArtist(),
                    music.getAlbum(), music.getCoverPath(), music.getDuration(), music.getPath(),
                    music.getRingId(), music.getAWord(), music.getListenCount(), music.getIcon()));
        }
        EventBus.getDefault().post(new RingLikeEvent(music));
    }

    /** The liked entry of that ring, or null when it is not liked. */
    public RingLikeBean getLikedRing(String ringId) {
        RingLikeBeanDao dao = dao();
        if (dao == null || ringId == null) {
            return null;
        }
        return dao.load(ringId);
    }

    /** Loads the liked rings, newest first, into the view. */
    public void loadLikedRings() {
        RingLikeBeanDao dao = dao();
        List<RingLikeBean> rings = dao == null ? new ArrayList<>()
                : dao.queryBuilder().orderRaw("ROWID DESC").list();
        Object view = attachedView();
        if (view instanceof LikedRingsView) {
            ((LikedRingsView) view).onLikedRingsLoaded(rings == null ? Collections.<RingLikeBean>emptyList() : rings);
        }
    }
}
