// Stand-in for the maker's common library scene statistics (com.money.common, not published):
// analytics events are not uploaded here; a built event is written to the log instead.
package com.money.common.util;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SceneStatistics {

    private SceneStatistics() {
    }

    public static class AdStatisticBuilder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public AdStatisticBuilder addKeyValue(String key, String value) {
            values.put(key, value);
            return this;
        }

        public AdStatisticBuilder addFail(String reason) {
            values.put("fail", reason);
            return this;
        }

        public void statistic(String event) {
            Log.d("SceneStatistics", event + " " + values);
        }
    }
}
