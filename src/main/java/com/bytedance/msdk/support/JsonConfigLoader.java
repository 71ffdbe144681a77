package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import org.json.JSONObject;

public class JsonConfigLoader extends ItemParser<JsonConfigLoader.ApiConfig> {
    public static class ApiConfig extends ItemParser.BaseConfig {
        /**
         * Stays 0 unless readJson finds a usable "api" value.
         */
        public int apiVersion = 0;
        /**
         * Returns an ApiConfig that represents {@code jo}
         *
         * @param jo the JSONObject to convert into an ApiConfig
         * @return The ApiConfig corresponding to the JSONObject
         */
        public static ApiConfig fromJson(@NonNull JSONObject jo) {
            ApiConfig apiConfig = new ApiConfig();
            apiConfig.readJson(jo);

            return apiConfig;
        }

        /**
         * Initialize this ApiConfig with the JSONObject data.
         *
         * @param jo the JSONObject to initialize from
         */
        @Override
        public void readJson(@NonNull JSONObject jo) {
            // Base fields are read first, so this override only adds apiVersion.
            super.readJson(jo);

            // A missing "api" key, or one that cannot be read as a number, yields 0.
            apiVersion = jo.optInt("api", 0);
        }

        public int getApiVersion() {
            return apiVersion;
        }
    }

    /**
     * Get the ApiConfig from json src
     *
     * @param json the json for ApiConfig
     * @return a parsed ApiConfig
     */
    @Override
    public ApiConfig parseConfig(@NonNull JSONObject json) {
        // Builds a new ApiConfig on every call; nothing is cached.
        return ApiConfig.fromJson(json);
    }
   
}
