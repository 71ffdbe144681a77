package com.talnodex.ksdzb.bean.response;

import com.talnodex.base.framework.BaseEntity;

import java.util.List;

/**
 * Hot words of the ring search page ({"words": [...]}).
 */
public class RingSearchHotWordBean extends BaseEntity {

    public List<String> words;

    public List<String> getWords() {
        return words;
    }
}
