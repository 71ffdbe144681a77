/*
 * Static accessors over two key-value stores: PrefsStore for most settings and counters, and MMKV,
 * either its default instance or the multi-process instances opened with the IDs "widget" and
 * "kep_ae". Many getters return a fixed default when a key was never written, so a fresh install
 * reads as first run. The many take...Flag methods share a read-once pattern: the first call on a
 * key returns true and writes false, so later calls return false until something rewrites the key.
 * The daily fun-usage counter is paired with a timestamp, and getFunUsageToday checks that
 * timestamp against the current day before trusting the count. The class holds no state of its
 * own; every call goes straight to storage.
 */
package com.bytedance.msdk.support;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.tencent.mmkv.MMKV;
import com.ui.support.SAC;

import java.io.File;

public class AppConfig {

    /**
     * Returns true only on the first call for save_click_printsize. The default true stands for
     * never seen, and writing false straight after means every later call, from any process
     * opening the "widget" store, returns false.
     */
    public static boolean takeClickPrintSizeFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_printsize", true);
        // Writes only while the flag is still set, so a key that is already false is not rewritten
        // on each call.
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_printsize", false);
        }
        return flag;
    }

    public static void setShowCallShowGuide(boolean show) {
        PrefsStore.getInstance().put("SHOW_CALLSHOW_GUIDE", show);
    }

    /**
     * Same read-once pattern on save_dance_show: true once, then false for good.
     */
    public static boolean takeDanceShowFlag() {
        // 跳舞显示
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_dance_show", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_dance_show", false);
        }
        return flag;
    }

    /**
     * decodeString is called without a default, so this returns null when setRingSubHistory was
     * never called, not an empty string.
     */
    public static String getRingSubHistory() {
        return MMKV.defaultMMKV().decodeString("ring_sub_history");
    }

    /**
     * Read-once flag on save_click_search, kept in the multi-process "widget" store like the other
     * take...Flag keys.
     */
    public static boolean takeClickSearchFlag() {
        // 点击搜索点击
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_search", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_search", false);
        }
        return flag;
    }

    public static boolean takeClickDanceFlag() {
        // 跳舞点击
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_dance", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_dance", false);
        }
        return flag;
    }

    /**
     * Defaults to false, unlike most PrefsStore flags here, which default to true;
     * setRejuvenationGuideShown is the writer.
     */
    public static boolean isRejuvenationGuideShown() {
        return PrefsStore.getInstance().get("SHOW_REJUVENATION_GUIDE", false);
    }

    public static void setTakePhotoRetainTimes(int times) {
        PrefsStore.getInstance().put("takephoto_retain_times", times);
    }

    /**
     * Read-once flag on save_click_ring_tab; a first call returns true and leaves false behind.
     */
    public static boolean takeClickRingTabFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_ring_tab", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_ring_tab", false);
        }
        return flag;
    }

    public static void setSelectedWallpaperResId(int resId) {
        PrefsStore.getInstance().put("SELECTED_WALLPAPER_RES_ID", resId);
    }

    /**
     * Returns 0 until setUnlockDialectTime stores a value, so 0 marks never set.
     */
    public static long getUnlockDialectTime() {
        return MMKV.defaultMMKV().decodeLong("UnlockDialectTime", 0);
    }

    public static boolean takeClickRingSearchFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_ringsearch", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_ringsearch", false);
        }
        return flag;
    }

    /**
     * Counter paired with setAdjustRetainTimes; 0 until the first write.
     */
    public static int getAdjustRetainTimes() {
        return PrefsStore.getInstance().get("adjust_retain_times", 0);
    }

    public static void setInitDbDataSuccess(boolean success) {
        PrefsStore.getInstance().put("INIT_DB_DATA_SUCCESS", success);
    }

    /**
     * Read-once flag on save_ring_show.
     */
    public static boolean takeRingShowFlag() {
        // 歌曲显示
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_ring_show", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_ring_show", false);
        }
        return flag;
    }

    public static boolean takeClickVoiceFlag() {
        // 语音点击
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_voice", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_voice", false);
        }
        return flag;
    }

    /**
     * Defaults to true; clearShowPsrd writes false, and no method in this class sets it back to
     * true.
     */
    public static boolean shouldShowPsrd() {
        return PrefsStore.getInstance().get("sp_show_p_s_r_d", true);
    }

    public static boolean takeClickRingHotwordFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_ringhotword", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_ringhotword", false);
        }
        return flag;
    }

    /**
     * Returns null when never written, because no default is passed to decodeString.
     */
    public static String getRingSubData() {
        return MMKV.defaultMMKV().decodeString("ring_sub_data");
    }

    public static boolean takeClickBaiduNewsFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_baidunews", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_baidunews", false);
        }
        return flag;
    }

    public static void setGuideSex(String sex) {
        PrefsStore.getInstance().put("guide_sex", sex);
    }

    /**
     * isMainPageFirstOpen defaults to true for main_page_first_open, so the first-open state lasts
     * until this method stores false.
     */
    public static void setMainPageFirstOpenDone() {
        PrefsStore.getInstance().put("main_page_first_open", false);
    }

    /**
     * PrivacyHelper.onPrivacyAgreed runs before the value is stored, and only for a non-empty
     * string. A null or empty value is still stored but triggers nothing; setAgreePrivacy("1")
     * calls the helper first and then stores "1".
     */
    public static void setAgreePrivacy(String agree) {
        if (!TextUtils.isEmpty(agree)) {
            PrivacyHelper.onPrivacyAgreed();
        }
        PrefsStore.getInstance().put("AGREEPRIVACYANDAGREEMENT", agree);
    }

    /**
     * Defaults to 0 when setRingApiTime has never run.
     */
    public static long getRingApiTime() {
        return MMKV.defaultMMKV().decodeLong("ring_api_time", 0);
    }

    public static String getRingRecommendData() {
        return MMKV.defaultMMKV().decodeString("ring_recommend_data");
    }

    /**
     * Read-once flag on save_news_show.
     */
    public static boolean takeNewsShowFlag() {
        // 新闻显示
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_news_show", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_news_show", false);
        }
        return flag;
    }

    public static boolean isMainPageFirstOpen() {
        return PrefsStore.getInstance().get("main_page_first_open", true);
    }

    /**
     * Read through getString with no default given, unlike the get(key, default) calls used
     * elsewhere in this class.
     */
    public static String getWallpaperVideoPath() {
        return PrefsStore.getInstance().getString("wallpaper_video_path");
    }

    public static int getCommonResultRetainTimes() {
        return PrefsStore.getInstance().get("common_result_retain_times", 0);
    }

    public static boolean takeClickRingClassifyFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_ringclassify", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_ringclassify", false);
        }
        return flag;
    }

    /**
     * Defaults to the empty string until setGuideSex stores a value.
     */
    public static String getGuideSex() {
        return PrefsStore.getInstance().get("guide_sex", "");
    }

    public static boolean takeClickWeatherFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_weather", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_weather", false);
        }
        return flag;
    }

    /**
     * Joins the two stored strings with live_tt first. Both default to "", so with live_tt set to
     * "ab" and forecast_tt never set, the result is "ab".
     */
    public static String getLiveAndForecastTt() {
        return getLiveTt() + getForecastTt();
    }

    /**
     * Writes false to SHOW_AGE_GUIDE in PrefsStore.
     */
    public static void disableAgeGuide() {
        PrefsStore.getInstance().put("SHOW_AGE_GUIDE", false);
    }

    public static boolean takeClickAmplifierTabFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_amplifier_tab", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_amplifier_tab", false);
        }
        return flag;
    }

    /**
     * 0 until the first write; incrementCameraUseCount reads and writes this same key.
     */
    public static int getCameraUseCount() {
        return PrefsStore.getInstance().get("camera_use_count", 0);
    }

    public static boolean takeClickPositionFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_position", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_position", false);
        }
        return flag;
    }

    /**
     * Writes to the shared "widget" store rather than the default MMKV instance, so the mark is
     * visible to every process that opens that ID.
     */
    public static void markWeatherWidget() {
        MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .encode("Weather_Widget", true);
    }

    public static boolean takeClickNewsTabFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_news_tab", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_news_tab", false);
        }
        return flag;
    }

    public static int getTakePhotoRetainTimes() {
        return PrefsStore.getInstance().get("takephoto_retain_times", 0);
    }

    /**
     * Returns the string "none" when IsHomePage was never written.
     */
    public static String getHomePage() {
        return PrefsStore.getInstance().get("IsHomePage", "none");
    }

    /**
     * Goes to the default MMKV instance, not the multi-process "widget" store.
     */
    public static void markFontSizeGuideShown() {
        MMKV.defaultMMKV().encode("Font_Size_Guide", true);
    }

    public static String getNewsChannelHistory() {
        return MMKV.defaultMMKV().decodeString("news_channel_history");
    }

    /**
     * The key spelling IS_FRIST_TO_RESULT must stay identical in markFirstToResultDone, or this
     * keeps returning its default true.
     */
    public static boolean isFirstToResult() {
        return PrefsStore.getInstance().get("IS_FRIST_TO_RESULT", true);
    }

    /**
     * 0 means no size has been stored yet.
     */
    public static int getMaxTextureSize() {
        return PrefsStore.getInstance().get("MAX_TEXTURE_SIZE", 0);
    }

    /**
     * Returns null when setRingRecommendId has never run.
     */
    public static String getRingRecommendId() {
        return MMKV.defaultMMKV().decodeString("ring_recommend_id");
    }

    public static boolean takeClickDanceTabFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_dance_tab", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_dance_tab", false);
        }
        return flag;
    }

    public static void setCommonResultRetainTimes(int times) {
        PrefsStore.getInstance().put("common_result_retain_times", times);
    }

    public static void setFilterResultRetainTimes(int times) {
        PrefsStore.getInstance().put("filter_result_retain_times", times);
    }

    /**
     * Reads, increments, stores and returns the new count. With 2 stored, it stores 3 and returns
     * 3. A negative stored count is neither changed nor stored and is returned as is. A count at
     * Integer.MAX_VALUE wraps to a negative value when incremented, and that value then stays
     * frozen.
     */
    public static int incrementCameraUseCount() {
        int times = getCameraUseCount();
        // Only non-negative counts advance, so storing -1 through setCameraUseCount stops the
        // counting.
        if (times >= 0) {
            setCameraUseCount(++times);
        }
        return times;
    }

    public static void markFirstToResultDone() {
        PrefsStore.getInstance().put("IS_FRIST_TO_RESULT", false);
    }

    /**
     * Sets "init" in the multi-process "kep_ae" store; isKepInitialized reads it with default
     * false.
     */
    public static void markKepInitialized() {
        MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE)
                .encode("init", true);
    }

    /**
     * Read-once flag on save_click_ringprintsize.
     */
    public static boolean takeClickRingPrintSizeFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_ringprintsize", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_ringprintsize", false);
        }
        return flag;
    }

    public static boolean takeClickBaiduTabFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_baidutab", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_baidutab", false);
        }
        return flag;
    }

    /**
     * Defaults to 0 until setPlayPosition runs.
     */
    public static int getPlayPosition() {
        return MMKV.defaultMMKV().decodeInt("play_position", 0);
    }

    /**
     * Read-once flag on save_amplifier_show.
     */
    public static boolean takeAmplifierShowFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_amplifier_show", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_amplifier_show", false);
        }
        return flag;
    }

    public static boolean takeClickAmplifierFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_amplifier", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_amplifier", false);
        }
        return flag;
    }

    public static void setPhotoSaveLocation(String location) {
        PrefsStore.getInstance().put("PHOTO_SAVE_LOCATION", location);
    }

    /**
     * Stores false for sp_show_p_s_r_d, after which shouldShowPsrd returns false.
     */
    public static void clearShowPsrd() {
        PrefsStore.getInstance().put("sp_show_p_s_r_d", false);
    }

    /**
     * Defaults to "", which lets getLiveAndForecastTt join it without null checks.
     */
    public static String getLiveTt() {
        return MMKV.defaultMMKV().decodeString("live_tt", "");
    }

    public static void markTakePhotoGuideShown() {
        PrefsStore.getInstance().put("is_first_show_take_photo_guide", false);
    }

    public static int getSpFirstShowGuideItemId() {
        return PrefsStore.getInstance().get("SpFirstShowGuideItemId", 0);
    }

    /**
     * Defaults to true; markTakePhotoGuideShown stores false.
     */
    public static boolean isFirstShowTakePhotoGuide() {
        return PrefsStore.getInstance().get("is_first_show_take_photo_guide", true);
    }

    public static boolean takeClickRingFlag() {
        // 点击歌曲点击
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_ring", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_ring", false);
        }
        return flag;
    }

    /**
     * The same read-once pattern as the widget flags, but in PrefsStore, with the write done by
     * clearKidGuideFirstShow.
     */
    public static boolean takeKidGuideFirstShowFlag() {
        boolean flag = PrefsStore.getInstance().get("kid_guide_first_show", true);
        if (flag) {
            clearKidGuideFirstShow();
        }
        return flag;
    }

    /**
     * When no location was saved, the default is built on every call from StoragePaths.basePath
     * plus File.separator plus "Camera". A change to basePath therefore changes the result for
     * users who never saved a location.
     */
    public static String getPhotoSaveLocation() {
        return PrefsStore.getInstance().get(
                "PHOTO_SAVE_LOCATION",
                StoragePaths.basePath + File.separator + "Camera");
    }

    public static void clearKidGuideFirstShow() {
        PrefsStore.getInstance().put("kid_guide_first_show", false);
    }

    /**
     * Defaults to "" until setTtsConfig stores a value.
     */
    public static String getTtsConfig() {
        return MMKV.defaultMMKV().decodeString("tts_config", "");
    }

    public static String getForecastTt() {
        return MMKV.defaultMMKV().decodeString("forecast_tt", "");
    }

    public static int getFilterResultRetainTimes() {
        return PrefsStore.getInstance().get("filter_result_retain_times", 0);
    }

    /**
     * Defaults to 0; setPlayMode writes this key even though its parameter is named position.
     */
    public static int getPlayMode() {
        return MMKV.defaultMMKV().decodeInt("play_mode", 0);
    }

    /**
     * SAC.sFPB(false) is called first, and only then is setHasShowResultPage stored as true in the
     * default MMKV instance.
     */
    public static void markResultPageShown() {
        SAC.sFPB(false);
        MMKV.defaultMMKV().encode("setHasShowResultPage", true);
    }

    /**
     * Read-once flag on save_click_emoji.
     */
    public static boolean takeClickEmojiFlag() {
        boolean flag = MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("save_click_emoji", true);
        if (flag) {
            MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                    .encode("save_click_emoji", false);
        }
        return flag;
    }

    /**
     * Returns what setAgreePrivacy stored, read through getString with no default given.
     */
    public static String getAgreePrivacy() {
        return PrefsStore.getInstance().getString("AGREEPRIVACYANDAGREEMENT");
    }

    public static void setFunUsage(int usage) {
        PrefsStore.getInstance().put("fun_usage", usage);
    }

    public static String getAppRetainInfo() {
        return PrefsStore.getInstance().get("app_retain_info", "");
    }

    public static int getFunUsage() {
        return PrefsStore.getInstance().get("fun_usage", 0);
    }

    /**
     * Returns null when never set; setCityId skips empty input, so the key is never written as "".
     */
    public static String getCityId() {
        return MMKV.defaultMMKV().decodeString("city_id");
    }

    /**
     * Generic read-once flag stored under "sp_first_key_" plus the key. The key "home" uses
     * sp_first_key_home. Java string concatenation turns a null key into sp_first_key_null, so all
     * null callers share one flag.
     */
    public static boolean takeSpFirstKey(String key) {
        boolean isFirst = PrefsStore.getInstance().get("sp_first_key_" + key, true);
        if (isFirst) {
            PrefsStore.getInstance().put("sp_first_key_" + key, false);
        }
        return isFirst;
    }

    public static long getHomeEyeLTime() {
        return MMKV.defaultMMKV().decodeLong("home_eye_l_time", 0);
    }

    public static void setAppRetainInfo(String appRetainInfo) {
        PrefsStore.getInstance().put("app_retain_info", appRetainInfo);
    }

    /**
     * Pairs with getFunUsageToday: the timestamp is refreshed only when the stored one is not
     * today, so it marks the first write of the current day. Example: the stored time is yesterday
     * and the call is setFunUsageToday(3); the timestamp becomes now, the count becomes 3, and
     * getFunUsageToday returns 3 until the day changes.
     */
    public static void setFunUsageToday(int funUsageToday) {
        long lastFunUsageTime = PrefsStore.getInstance().get("last_fun_usage_time", 0L);
        // The default 0L is the epoch, which is never today, so the very first call always stores
        // a timestamp; DateUtils.isToday judges the day in the device's default time zone.
        if (!DateUtils.isToday(lastFunUsageTime)) {
            PrefsStore.getInstance().put("last_fun_usage_time", System.currentTimeMillis());
        }
        PrefsStore.getInstance().put("fun_usage_today", funUsageToday);
    }

    /**
     * Null or empty keys are ignored. Other keys store the current epoch milliseconds under
     * "wt_ue_" plus the key, where getWtUeTime reads them back.
     */
    public static void recordWtUeTime(String key) {
        if (TextUtils.isEmpty(key)) return;
        MMKV.defaultMMKV().encode("wt_ue_" + key, System.currentTimeMillis());
    }

    public static void setHomeEyeCount(int count) {
        MMKV.defaultMMKV().encode("home_eye_count", count);
    }

    public static void setTtsConfig(String config) {
        MMKV.defaultMMKV().encode("tts_config", config);
    }

    /**
     * Defaults to 1. The key spelling ft_sze must match setFtSize exactly.
     */
    public static int getFtSize() {
        return MMKV.defaultMMKV().decodeInt("ft_sze", 1);
    }

    public static int getHomeEyeCount() {
        return MMKV.defaultMMKV().decodeInt("home_eye_count", 0);
    }

    public static void setAdjustRetainTimes(int times) {
        PrefsStore.getInstance().put("adjust_retain_times", times);
    }

    public static void setRejuvenationGuideShown(boolean shown) {
        PrefsStore.getInstance().put("SHOW_REJUVENATION_GUIDE", shown);
    }

    public static String getOuterId() {
        return PrefsStore.getInstance().get("outer_id", "");
    }

    public static void setFtSize(int size) {
        MMKV.defaultMMKV().encode("ft_sze", size);
    }

    public static void setLiveTt(String tt) {
        MMKV.defaultMMKV().encode("live_tt", tt);
    }

    public static void setRingSubData(String json) {
        MMKV.defaultMMKV().encode("ring_sub_data", json);
    }

    public static void setRingRecommendId(String id) {
        MMKV.defaultMMKV().encode("ring_recommend_id", id);
    }

    /**
     * Defaults to 1.0f, an unchanged scale, until setFontChangedScale stores a value.
     */
    public static float getFontChangedScale() {
        return MMKV.defaultMMKV().decodeFloat("set_font_changed_scale", 1.0f);
    }

    public static void setForecastTt(String tt) {
        MMKV.defaultMMKV().encode("forecast_tt", tt);
    }

    /**
     * Returns 0 both for an empty key and for a key never recorded by recordWtUeTime, so callers
     * cannot tell these cases apart.
     */
    public static long getWtUeTime(String key) {
        if (TextUtils.isEmpty(key)) return 0;
        return MMKV.defaultMMKV().decodeLong("wt_ue_" + key, 0);
    }

    public static void setRingSubHistory(String json) {
        MMKV.defaultMMKV().encode("ring_sub_history", json);
    }

    public static void setCameraUseCount(int count) {
        PrefsStore.getInstance().put("camera_use_count", count);
    }

    /**
     * An empty or null id is dropped, so a stored city id cannot be cleared through this method.
     */
    public static void setCityId(String cityId) {
        if (TextUtils.isEmpty(cityId)) return;
        MMKV.defaultMMKV().encode("city_id", cityId);
    }

    public static void setNewsChannelHistory(String history) {
        MMKV.defaultMMKV().encode("news_channel_history", history);
    }

    public static boolean isKepInitialized() {
        return MMKV.mmkvWithID("kep_ae", MMKV.MULTI_PROCESS_MODE)
                .decodeBool("init", false);
    }

    /**
     * Reading has a side effect: when the stored timestamp is not today, the count is reset to 0
     * and 0 is returned. The timestamp itself is left alone, and the next setFunUsageToday
     * refreshes it. Example: the count was 5 as of yesterday, so this stores 0 and returns 0.
     */
    public static int getFunUsageToday() {
        long lastFunUsageTime = PrefsStore.getInstance().get("last_fun_usage_time", 0L);
        if (DateUtils.isToday(lastFunUsageTime)) {
            return PrefsStore.getInstance().get("fun_usage_today", 0);
        } else {
            // 清零
            PrefsStore.getInstance().put("fun_usage_today", 0);
            return 0;
        }
    }

    public static void setOuterId(String outerId) {
        PrefsStore.getInstance().put("outer_id", outerId);
    }

    public static void setHomeEyeLTime(long time) {
        MMKV.defaultMMKV().encode("home_eye_l_time", time);
    }

    public static void setRingRecommendData(String json) {
        MMKV.defaultMMKV().encode("ring_recommend_data", json);
    }

    /**
     * Stored in the multi-process "widget" store next to the widget click flags.
     */
    public static void setCreateWeatherProvider(boolean isCreate) {
        MMKV.mmkvWithID("widget", MMKV.MULTI_PROCESS_MODE)
                .encode("create_weather_provider", isCreate);
    }

    public static void setUnlockDialectTime(long time) {
        MMKV.defaultMMKV().encode("UnlockDialectTime", time);
    }

    public static void setPlayPosition(int position) {
        MMKV.defaultMMKV().encode("play_position", position);
    }

    public static void setPlayMode(int position) {
        MMKV.defaultMMKV().encode("play_mode", position);
    }

    public static void setRingApiTime(long time) {
        MMKV.defaultMMKV().encode("ring_api_time", time);
    }

    public static void setFontChangedScale(float f) {
        MMKV.defaultMMKV().encode("set_font_changed_scale", f);
    }

    /**
     * Bit set of the notification-channel flags that NotificationHelper.addFlag ORs in; 0 until
     * the first save.
     */
    public static int getFlags() {
        return PrefsStore.getInstance().get("notify_flags", 0);
    }

    /**
     * Replaces the whole stored bit set. To add one flag, read getFlags, OR in the new bit, then
     * pass the result here, or earlier bits are lost.
     */
    public static void saveFlags(int flags) {
        PrefsStore.getInstance().put("notify_flags", flags);
    }
}
