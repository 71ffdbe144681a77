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
public class HotWordPresenter extends BasePresenter<HotWordsView> implements NativeCPUManager.CPUAdListener {

    /**
     * Recommended channel.
     */
    public static final int CHANNEL = 1022;

    public static HotWordPresenter instance;

    public final List<HotWordsView> views = new ArrayList<>();

    public List<IBasicCPUData> hotWords = new ArrayList<>();

    public NativeCPUManager manager;

    public static synchronized HotWordPresenter get() {
        if (instance == null) {
            instance = new HotWordPresenter();
        }
        return instance;
    }

    @Override
    public void attachView(Object view) {
        super.attachView(view);
        if (view instanceof HotWordsView) {
            views.add((HotWordsView) view);
        }
    }

    @Override
    public void detachView() {
        if (!views.isEmpty()) {
            views.remove(views.size() - 1);
        }
        view = views.isEmpty() ? null : views.get(views.size() - 1);
    }

    /**
     * Requests the hot words; the attached screens are told when they arrive.
     */
    public void loadHotWords() {
        if (manager == null) {
            manager = new NativeCPUManager(AppContextHolder.getContext(), "", this);
        }
        manager.loadAd(1, CHANNEL, false);
    }

    /**
     * The hot words loaded last (empty before any).
     */
    public List<IBasicCPUData> getHotWords() {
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
        for (HotWordsView screen : new ArrayList<>(views)) {
            screen.onHotWordsReady();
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
