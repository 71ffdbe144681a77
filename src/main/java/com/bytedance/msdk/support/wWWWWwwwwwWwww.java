package com.bytedance.msdk.support;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hot words of the Baidu content union, shared by every screen that shows them: the items of the
 * recommended channel that carry a hot word. Screens attach in order and detach in reverse order.
 */
public class wWWWWwwwwwWwww extends wwWwWwwWwWwwww<wwWWWWWWwwWWww> implements NativeCPUManager.CPUAdListener {

    /**
     * Recommended channel.
     */
    public static final int CHANNEL = 1022;

    public static wWWWWwwwwwWwww instance;

    public final List<wwWWWWWWwwWWww> views = new ArrayList<>();

    public List<IBasicCPUData> hotWords = new ArrayList<>();

    public NativeCPUManager manager;

    public static synchronized wWWWWwwwwwWwww WwWwWWWW() {
        if (instance == null) {
            instance = new wWWWWwwwwwWwww();
        }
        return instance;
    }

    @Override
    public void wWwWwwWw(Object view) {
        super.wWwWwwWw(view);
        if (view instanceof wwWWWWWWwwWWww) {
            views.add((wwWWWWWWwwWWww) view);
        }
    }

    @Override
    public void wWWwwWWw() {
        if (!views.isEmpty()) {
            views.remove(views.size() - 1);
        }
        view = views.isEmpty() ? null : views.get(views.size() - 1);
    }

    /**
     * Requests the hot words; the attached screens are told when they arrive.
     */
    public void WWWwWwWw() {
        if (manager == null) {
            manager = new NativeCPUManager(AppContextHolder.getContext(), "", this);
        }
        manager.loadAd(1, CHANNEL, false);
    }

    /**
     * The hot words loaded last (empty before any).
     */
    public List<IBasicCPUData> wWwWWwww() {
        return hotWords;
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        List<IBasicCPUData> words = new ArrayList<>();
        if (list != null) {
            for (IBasicCPUData data : list) {
                if (data != null && !TextUtils.isEmpty(data.getHotWord())) {
                    words.add(data);
                }
            }
        }
        hotWords = words;
        for (wwWWWWWWwwWWww screen : new ArrayList<>(views)) {
            screen.WwWWwWww();
        }
    }

    @Override
    public void onAdError(String msg, int errorCode) {
    }

    @Override
    public void onExitLp() {
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> data, NativeCPUManager.DataPostBackListener listener) {
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }
}
