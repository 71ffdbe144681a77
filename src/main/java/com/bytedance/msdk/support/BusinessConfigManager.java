/*
 * Serves per-id JSON configs that a background HTTP refresh stores in preferences, parsing each on
 * first request and caching the result in memory. getConfig reads the stored string and runs the
 * given parser; refresh fetches the whole map on an OkHttp thread, rewrites each returned id and
 * clears the parsed cache. AppContextHolder must be initialised before either is called.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Remote business-config manager. Each config id holds one JSON object, kept in the
 * "remote_config" preferences as "cfg_ID" and parsed on demand by an ItemParser class.
 * A refresh (at most every 10 minutes) fetches {"139": {...}, "142": {...}, ...} from the URL
 * stored there under "config_url" (a setting; no refresh without it).
 */
public class BusinessConfigManager {
    private static final String PREFS = "remote_config";
    private static final String KEY_URL = "config_url";
    private static final String KEY_LAST_REFRESH = "last_refresh";
    private static final long REFRESH_INTERVAL = 10 * 60 * 1000L;
    private static volatile BusinessConfigManager instance;

    /**
     * Keyed "id/" plus the parser's class name, so one id read through two parsers is cached
     * twice.
     */
    private final Map<String, Object> parsed = new ConcurrentHashMap<>();
    /**
     * Set while a request is in flight so overlapping refresh calls send no second request.
     */
    private volatile boolean refreshing;
    private OkHttpClient client;

    public static BusinessConfigManager getInstance() {
        if (instance == null) {
            synchronized (BusinessConfigManager.class) {
                if (instance == null) {
                    instance = new BusinessConfigManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The parsed config of that id (parser class: an ItemParser), or null when there is none. */
    public Object getConfig(int configId, Class<?> parserClass) {
        String key = configId + "/" + parserClass.getName();
        Object config = parsed.get(key);
        if (config != null) {
            return config;
        }
        String json = prefs().getString("cfg_" + configId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The parser needs a public no-argument constructor; a class that is not an
            // ItemParser, or JSON that fails to parse, gives null.
            ItemParser<?> parser = (ItemParser<?>) parserClass.newInstance();
            config = parser.parseConfig(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
        // A null result is not cached, so the next call parses again.
        if (config != null) {
            parsed.put(key, config);
        }
        return config;
    }

    /** Refreshes the configs from the config URL unless refreshed recently. */
    public void refresh() {
        final SharedPreferences prefs = prefs();
        String url = prefs.getString(KEY_URL, null);
        // No URL, a running request, or a refresh under 10 minutes ago skips the call: last
        // refresh at minute 0 and a call at minute 9 returns here; the 0 default lets the first
        // refresh run.
        if (TextUtils.isEmpty(url) || refreshing
                || System.currentTimeMillis() - prefs.getLong(KEY_LAST_REFRESH, 0L) < REFRESH_INTERVAL) {
            return;
        }
        Request request;
        try {
            // A malformed URL makes the builder throw IllegalArgumentException; refreshing stays
            // false.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        refreshing = true;
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The timestamp is not updated, so the next refresh call tries again at once.
                refreshing = false;
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        JSONObject all = new JSONObject(body.string());
                        SharedPreferences.Editor editor = prefs.edit();
                        Iterator<String> ids = all.keys();
                        while (ids.hasNext()) {
                            String id = ids.next();
                            JSONObject item = all.optJSONObject(id);
                            // Non-object values are skipped, and ids absent from the response keep
                            // their stored JSON.
                            if (item != null) {
                                editor.putString("cfg_" + id, item.toString());
                            }
                        }
                        // Reached only when the whole body parsed, so a failed parse leaves the
                        // timestamp and stored configs as they were.
                        editor.putLong(KEY_LAST_REFRESH, System.currentTimeMillis()).apply();
                        // apply() has already updated memory, so dropping the parsed cache makes
                        // the next getConfig parse the new strings.
                        parsed.clear();
                    }
                } catch (Exception ignored) {
                    // keep the configs we have
                } finally {
                    refreshing = false;
                }
            }
        });
    }
}
