/*
 * Parses a JSON object into a Status item: the base Item fields are read first, then an integer
 * status that counts as enabled only when it is 1.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class StatusParser extends ItemParser<StatusParser.Status> {

    @Override
    public Status parse(@NonNull JSONObject jsonObject) {
        return Status.fromJson(jsonObject);
    }

    public static class Status extends ItemParser.Item {

        public static final String KEY = StringDecoder.decode("");
        public int status;

        public static Status fromJson(@NonNull JSONObject obj) {
            Status config = new Status();
            // A new instance is created on each call and filled in place.
            config.parseFields(obj);
            return config;
        }

        @Override
        public void parseFields(@NonNull JSONObject obj) {
            super.parseFields(obj);
            // A missing or non-numeric value yields 0, which isEnabled treats as disabled.
            int value = obj.optInt(KEY, 0);
            status = value;
        }

        public boolean isEnabled() {
            return status == 1;
        }

        @Override
        public String toString() {
            return KEY + StringDecoder.decode("") + status + StringDecoder.decode("");
        }
    }

}
