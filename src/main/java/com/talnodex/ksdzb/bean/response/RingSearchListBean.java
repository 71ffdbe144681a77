package com.talnodex.ksdzb.bean.response;

import com.talnodex.base.framework.BaseEntity;
import com.talnodex.ksdzb.player.Music;

import java.util.List;

/**
 * Rings found for a search keyword ({"ringTones": [music, ...]}).
 */
public class RingSearchListBean extends BaseEntity {

    public List<Music> ringTones;

    public List<Music> getRingTones() {
        return ringTones;
    }
}
