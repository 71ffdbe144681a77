package com.bytedance.msdk.support;

/**
 * EventBus event carrying the ring search history as a JSON array of words.
 */
public class SearchHistoryEvent {

    public String json;

    public SearchHistoryEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
