package com.talnodex.ksdzb.bean.response;

import com.talnodex.base.framework.BaseEntity;
import com.talnodex.ksdzb.player.Music;

import java.util.List;

/**
 * One page of a ring column ({"ringTones": [music, ...]}); each entry uses Music's JSON keys.
 */
public class RingColResResponse extends BaseEntity {

    public List<Music> ringTones;

    public List<Music> getRingTones() {
        return ringTones;
    }
}
