package com.bytedance.msdk.support;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * News channel-sort presenter: the recently used channels (or recommended ones when none was
 * used yet), the other channels, and recording a channel as used (NewsChannelHistory store).
 */
public class ChannelSortPresenter extends BasePresenter<ChannelSortView> {
    /** Every news channel: id -> name. */
    private static final Map<Integer, String> CHANNELS = new LinkedHashMap<>();
    /** Shown as "recommended" until a channel was used. */
    private static final int[] RECOMMENDED = {2015, 1043, 2011, 1088, 2016, 1080};

    static {
        CHANNELS.put(1022, "推荐");
        CHANNELS.put(2015, "养生");
        CHANNELS.put(1043, "健康");
        CHANNELS.put(2011, "老歌");
        CHANNELS.put(1088, "广场舞");
        CHANNELS.put(2016, "菜谱");
        CHANNELS.put(1080, "本地");
        CHANNELS.put(2003, "野史");
        CHANNELS.put(1001, "娱乐");
        CHANNELS.put(2020, "书法");
        CHANNELS.put(2012, "曲艺");
        CHANNELS.put(2013, "太极");
        CHANNELS.put(2017, "茶道");
    }

    public ChannelSortPresenter(ChannelSortView view) {
        super(view instanceof Context ? (Context) view : AppContextHolder.getContext());
        attachView(view);
    }

    /** Loads the used channels, or the recommended ones when none was used yet. */
    public void loadUsedChannels() {
        ChannelSortView view = attachedView();
        if (view == null) {
            return;
        }
        List<NewsChannel> used = NewsChannelHistory.getInstance().getRecent();
        if (!used.isEmpty()) {
            view.showUsedChannels(used, false);
            return;
        }
        List<NewsChannel> recommended = new ArrayList<>();
        for (int id : RECOMMENDED) {
            recommended.add(new NewsChannel(CHANNELS.get(id), id, 0L));
        }
        view.showUsedChannels(recommended, true);
    }

    /** Loads the channels not in the used (or recommended) list. */
    public void loadOtherChannels() {
        ChannelSortView view = attachedView();
        if (view == null) {
            return;
        }
        List<Integer> shown = new ArrayList<>();
        List<NewsChannel> used = NewsChannelHistory.getInstance().getRecent();
        if (used.isEmpty()) {
            for (int id : RECOMMENDED) {
                shown.add(id);
            }
        } else {
            for (NewsChannel channel : used) {
                shown.add(channel.getChannelId());
            }
        }
        List<NewsChannel> others = new ArrayList<>();
        for (Map.Entry<Integer, String> channel : CHANNELS.entrySet()) {
            if (!shown.contains(channel.getKey())) {
                others.add(new NewsChannel(channel.getValue(), channel.getKey(), 0L));
            }
        }
        view.showOtherChannels(others);
    }

    /** Records the channel as just used. */
    public void markUsed(NewsChannel channel) {
        NewsChannelHistory.getInstance().recordUsed(channel);
    }
}
