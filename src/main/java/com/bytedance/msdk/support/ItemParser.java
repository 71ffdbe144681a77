package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * Turns the JSON object of one remote config item into its bean (see BusinessConfigManager). A parser
 * overrides parseConfig or parse; parseConfig hands over to parse by default.
 */
public abstract class ItemParser<T> {

    public T parseConfig(@NonNull JSONObject json) {
        return parse(json);
    }

    public T parse(@NonNull JSONObject json) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither parse nor parseConfig");
    }

    /**
     * Base of the beans read with readJson; subclasses read their own fields after calling super.
     */
    public static class BaseConfig {
        public void readJson(@NonNull JSONObject jo) {
        }
    }

    /**
     * Base of the beans read with parseFields; subclasses read their own fields after calling super.
     */
    public static class Item {
        public void parseFields(@NonNull JSONObject obj) {
        }
    }
}
