/*
 * Fetches a remote config, keeps the parsed model behind a soft reference with a copy in
 * preferences, and exposes a few settings with fixed defaults. getConfig reads memory first, then
 * the stored JSON, and starts update only when both are missing, so reading any setting can
 * trigger a network request and return defaults until it completes. setConfigUrl supplies the
 * address the fetch uses and starts both the initial fetch and event-driven refreshes.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.text.TextUtils;

import com.money.common.util.SceneStatistics;
import com.money.common.utils.thread.ThreadPool;
import com.ui.Asw;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigManager {
    /**
     * Lazily created by getInstance under a class lock.
     */
    public static RemoteConfigManager instance;

    public String configUrl;
    /**
     * Soft so the system can reclaim it under memory pressure; getConfig then rebuilds it from the
     * stored JSON.
     */
    public SoftReference<ConfigModel> cachedConfig = new SoftReference<>(null);

    /**
     * Guards against starting a second request while one is in flight; cleared by both result
     * callbacks and by setConfigUrl.
     */
    public boolean requesting;
    public Context context;

    public final static String CONFIG_KEY = StringDecoder.decode("");
    public final static String REQUEST_FLAG_KEY = StringDecoder.decode("");

    public RemoteConfigManager() {
        context = AppContextHolder.getContext();
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Skips the request when the stored flag is set, when a request is in flight, or when the
     * network is unavailable; force and configUrl are handed to the task.
     */
    private void update(boolean force) {
        if (PrefsStore.getInstance().getBoolean(REQUEST_FLAG_KEY, false)) return;
        ConfigModel configModel = cachedConfig.get();
        if (configModel != null) {
            // The interval is at least one hour: a model reporting 600000 ms (ten minutes) still
            // yields 3600000.
            long interval = Math.max(configModel.getIntervalMs(), 60 * 60 * 1000L);
            long current = System.currentTimeMillis();
            if (current - TimeRecorder.getInstance().getRecordedTime() > interval) return;
        }

        if (requesting) return;

        if (!NetworkUtils.isNetworkAvailable()) return;

        // Set before the task starts so a second call made while it runs returns early at the
        // check above.
        requesting = true;
        new NetworkReportTask(context, new NetworkReportTask.ResultListener() {
            @Override
            public void onResult(JSONObject result) {
                requesting = false;
                ConfigModel model = new ConfigModel();
                model.parse(result);
                // Replacing the soft reference makes later getConfig calls return this model
                // without reading preferences.
                cachedConfig = new SoftReference<>(model);

                PrefsStore.getInstance().putString(StringDecoder.decode(""), result.toString());

                new SceneStatistics.AdStatisticBuilder()
                        .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                        .statistic(StringDecoder.decode(""));

                // When the source matches, a forced refresh is scheduled ten minutes later through
                // DelayedTasks.
                if (StringDecoder.decode("").equals(model.getSource())) {
                    DelayedTasks.post(new Runnable() {
                        @Override
                        public void run() {
                            update(true);
                        }
                    }, 10 * 60 * 1000L, 3);
                }


                // Runs after cachedConfig is replaced, so getConfigMap sees the new model rather
                // than triggering another update.
                Map<String, String> configMap = getConfigMap();
                if (configMap != null) {
                    StatisticParams.putAll(configMap);
                }
            }

            @Override
            public void onResult(String error) {
                requesting = false;

                new SceneStatistics.AdStatisticBuilder()
                        .addKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
                        .addFail(error)
                        .statistic(StringDecoder.decode(""));
            }
        }, force, configUrl).start();
    }

    /**
     * Returns null when no config is available yet; otherwise values are stringified, so times and
     * limit become decimal text.
     */
    public Map<String, String> getConfigMap() {
        ConfigModel configModel = getConfig();
        if (configModel == null) return null;

        Map<String, String> configMap = new HashMap<>();
        configMap.put(StringDecoder.decode(""), String.valueOf(configModel.getTimes()));
        configMap.put(StringDecoder.decode(""), String.valueOf(configModel.getLimit()));
        configMap.put(StringDecoder.decode(""), configModel.getSource());
        return configMap;
    }

    public double getScale() {
        ConfigModel configModel = getConfig();
        // Fixed default returned while no config has been loaded; likewise true for isEnabled and
        // 1 for getMode below.
        if (configModel == null) return 0.8999999761581421;
        return configModel.getScale();
    }

    public boolean isEnabled() {
        ConfigModel configModel = getConfig();
        if (configModel == null) return true;
        return configModel.isEnabled();
    }

    public int getMode() {
        ConfigModel configModel = getConfig();
        if (configModel == null) return 1;
        return configModel.getMode();
    }

    /**
     * Falls through to update only when the soft cache is empty and the stored JSON is missing or
     * unparsable. A parse failure is printed and treated as missing, and null is returned while
     * the fetch runs.
     */
    public ConfigModel getConfig() {
        ConfigModel configModel = cachedConfig.get();
        if (configModel != null) return configModel;

        String config = PrefsStore.getInstance().getString(CONFIG_KEY, "");
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONObject jsonObject = new JSONObject(config);
                configModel = new ConfigModel();
                configModel.parse(jsonObject);
                cachedConfig = new SoftReference<>(configModel);
                return configModel;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        update(false);
        return null;
    }

    /**
     * Resets requesting so a fetch for the new address is not blocked by a pending one, then
     * fetches off the UI thread. It also registers a listener that refreshes whenever
     * RefreshCondition reports met.
     */
    public void setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        this.requesting = false;
        ThreadPool.runOnNonUIThread(new Runnable() {
            @Override
            public void run() {
                update(false);
            }
        });

        Asw.getInstance().register(new Asw.Listener() {
            @Override
            public void onEvent() {
                if (RefreshCondition.isMet()) {
                    update(false);
                }
            }
        });
    }
}
