package com.talnodex.ksdzb.bean.response;

import com.talnodex.base.framework.BaseEntity;

/**
 * One emoticon template: its id (matched against home material ids) and its preview image URL
 * (a GIF for animated ones). Passed as a Serializable fragment argument.
 */
public class EmotionBean extends BaseEntity {

    public String id;
    public String emotPreviewUrl;

    public EmotionBean() {
    }

    public EmotionBean(String id, String emotPreviewUrl) {
        this.id = id;
        this.emotPreviewUrl = emotPreviewUrl;
    }

    public String getId() {
        return id;
    }

    public String getEmotPreviewUrl() {
        return emotPreviewUrl;
    }
}
