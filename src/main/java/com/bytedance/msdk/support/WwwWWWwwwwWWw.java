package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * Parser of the face-function remote configs (ids 139 and 142) for BusinessConfigManager.
 */
public class WwwWWWwwwwWWw extends ItemParser<WwwWWWwwwwWWw.wWwWwwWw> {

    @Override
    public wWwWwwWw parseConfig(@NonNull JSONObject json) {
        wWwWwwWw config = new wWwWwwWw();
        config.readJson(json);
        return config;
    }

    /** Parsed config. */
    public static class wWwWwwWw extends ItemParser.BaseConfig {
        /** How often the recommend popup may be offered; shown when at least 2. */
        public int popupCount;
        /** Free previews before an ad is needed. */
        public int previewCount;
        /** Whether the rate guide is enabled. */
        public boolean enable;
        /** Default gender of the guide, 1 = man. */
        public int gender;
        /** Distinct functions used before the rate guide shows. */
        public int functionCount;

        @Override
        public void readJson(@NonNull JSONObject jo) {
            super.readJson(jo);
            popupCount = jo.optInt("popup_count", 0);
            previewCount = jo.optInt("preview_count", 0);
            enable = jo.optBoolean("enable", false);
            gender = jo.optInt("gender", 0);
            functionCount = jo.optInt("function_count", 2);
        }

        public int wwWWwwWW() {
            return popupCount;
        }

        public int WwWwWWWW() {
            return previewCount;
        }

        public boolean WwWWwWww() {
            return enable;
        }

        public int wWwWWwWw() {
            return gender;
        }

        public int WWWwWwWw() {
            return functionCount;
        }
    }
}
