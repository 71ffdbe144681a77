package com.bytedance.msdk.support;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnodex.ksdzb.bean.response.EmotionBean;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Emoticon list presenter: loads the emoticon templates of a tab from the asset
 * "emotion/tab_TYPE.json" ([{"id": "...", "emotPreviewUrl": "..."}, ...]) for the view
 * (wWwWwWWWwwwWww).
 */
public class wWWWwWwWWWwWwW extends wwWwWwwWwWwwww<Object> {

    public wWWWwWwWWWwWwW(Context context) {
        super(context);
    }

    /** Loads the emoticons of that tab into the view. */
    public void wwwwwwWW(int tabType) {
        List<EmotionBean> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open("emotion/tab_" + tabType + ".json");
             Reader reader = new InputStreamReader(in, "UTF-8")) {
            List<EmotionBean> loaded = new Gson().fromJson(reader, new TypeToken<List<EmotionBean>>() {
            }.getType());
            if (loaded != null) {
                list.addAll(loaded);
            }
        } catch (Exception e) {
            // no templates for this tab: an empty list clears the grid
        }
        Object view = wwWWwwWW();
        if (view instanceof wWwWwWWWwwwWww) {
            ((wWwWwWWWwwwWww) view).WWWWWwWw(list);
        }
    }
}
