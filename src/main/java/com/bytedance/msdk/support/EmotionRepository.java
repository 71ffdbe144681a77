package com.bytedance.msdk.support;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnodex.ksdzb.bean.response.EmotionBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon catalogue, read once per tab from assets/emotion/tab_<type>.json (the files the
 * emoticon list presenter reads). Type 0 is every emoticon: tab 1 followed by tab 2, the order
 * the emoji page numbers them in.
 */
public class EmotionRepository {

    public static EmotionRepository instance;

    public final SparseArray<List<EmotionBean>> cache = new SparseArray<>();

    public static synchronized EmotionRepository getInstance() {
        if (instance == null) {
            instance = new EmotionRepository();
        }
        return instance;
    }

    public synchronized List<EmotionBean> getEmotionList(int type) {
        if (type == 0) {
            List<EmotionBean> all = new ArrayList<>(getEmotionList(1));
            all.addAll(getEmotionList(2));
            return all;
        }
        List<EmotionBean> list = cache.get(type);
        if (list == null) {
            list = load(type);
            cache.put(type, list);
        }
        return list;
    }

    public final List<EmotionBean> load(int type) {
        List<EmotionBean> list = new ArrayList<>();
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return list;
        }
        try (InputStream in = context.getAssets().open("emotion/tab_" + type + ".json");
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            List<EmotionBean> loaded = new Gson().fromJson(reader, new TypeToken<List<EmotionBean>>() {
            }.getType());
            if (loaded != null) {
                list.addAll(loaded);
            }
        } catch (Exception e) {
            // No file for this tab: an empty list.
        }
        return list;
    }
}
