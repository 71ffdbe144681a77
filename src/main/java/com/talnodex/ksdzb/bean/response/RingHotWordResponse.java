package com.talnodex.ksdzb.bean.response;

import com.talnodex.base.framework.BaseEntity;

import java.util.List;

/**
 * Hot search words shown in the ring list ({"words": [...]}).
 */
public class RingHotWordResponse extends BaseEntity {

    public List<String> words;

    public List<String> getWords() {
        return words;
    }
}
