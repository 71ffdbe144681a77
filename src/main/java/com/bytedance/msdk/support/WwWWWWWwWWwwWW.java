package com.bytedance.msdk.support;

/**
 * EventBus event carrying the ring search history as a JSON array of words.
 */
public class WwWWWWWwWWwwWW {

    public String json;

    public WwWWWWWwWWwwWW(String json) {
        this.json = json;
    }

    public String wWwWwwWw() {
        return json;
    }
}
