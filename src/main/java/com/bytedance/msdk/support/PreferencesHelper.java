/*
 * Static wrapper over one private SharedPreferences file. init must run first because it opens the
 * file. Every getter, putInt and putString call preferences directly, so before init they throw
 * NullPointerException, while putBoolean2 just returns. getInstance creates the object without
 * opening the file. Writes use commit, which writes synchronously; its boolean result is ignored.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置工具类
 */
public final class PreferencesHelper {

    public static SharedPreferences preferences;
    public static PreferencesHelper instance;

    //根据传入的key获取相对应的String类型的数据
    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    //创建实例并打开amap_preferences偏好设置
    public static void init(Context context) {
        instance = new PreferencesHelper();
        preferences = context.getSharedPreferences("amap_preferences", Context.MODE_PRIVATE);

    }

    //根据传入的key获取相对应的boolean类型的数据
    public static boolean getBoolean(String key) {
        // Returns false for a missing key.
        return preferences.getBoolean(key, false);
    }

    //保存一个int类型的数据到amap_preferences
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    //得到偏好设置工具类的实例（单例）
    public static PreferencesHelper getInstance() {
        // The object carries no state of its own, since every member is static.
        if (instance == null) {
            instance = new PreferencesHelper();
        }
        return instance;
    }


    /**
     * Same lookup as getString, returning null when the key is absent.
     */
    public static String getString2(String key) {
        return preferences.getString(key, null);
    }

    public static void putBoolean2(String key, boolean value) {
        if (preferences == null) return;
        preferences.edit().putBoolean(key,value).commit();

    }

    public static int getInt(String key,int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }


    //保存一个String类型的数据到amap_preferences
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
}
