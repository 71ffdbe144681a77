/*
 * Keeps a short most-recently-used list of news channels as Gson JSON in a private
 * SharedPreferences file. recordUsed reads the list through getRecent, removes entries with the
 * same channelId, puts the channel first, trims to MAX_RECENT and writes it back. Both methods
 * lock the singleton, so one read-modify-write cannot interleave with another. With no application
 * context nothing is read or written.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Recently opened news channels, newest first, kept in the app's preferences.
 */
public class NewsChannelHistory {
    public static final String PREFS = "news_channel_history";
    public static final String KEY_RECENT = "recent";
    public static final int MAX_RECENT = 6;

    public static NewsChannelHistory instance;

    public final Gson gson = new Gson();

    public static synchronized NewsChannelHistory getInstance() {
        if (instance == null) {
            instance = new NewsChannelHistory();
        }
        return instance;
    }

    /**
     * Records the channel as just used: moves it to the front and drops the oldest beyond
     * MAX_RECENT.
     */
    public synchronized void recordUsed(NewsChannel channel) {
        if (channel == null) {
            return;
        }
        List<NewsChannel> recent = getRecent();
        // Walks backwards so removing an index does not shift entries still to be checked; every
        // entry with that channelId goes, so a channel appears at most once.
        for (int i = recent.size() - 1; i >= 0; i--) {
            if (recent.get(i).channelId == channel.channelId) {
                recent.remove(i);
            }
        }
        recent.add(0, channel);
        // Example: six stored channels plus the new one make seven, and the loop drops the last,
        // oldest, entry to leave six.
        while (recent.size() > MAX_RECENT) {
            recent.remove(recent.size() - 1);
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply writes to disk later, but the in-memory preferences already hold the new
            // string, so a following getRecent sees it.
            prefs.edit().putString(KEY_RECENT, gson.toJson(recent)).apply();
        }
    }

    /**
     * The recorded channels, newest first.
     */
    public synchronized List<NewsChannel> getRecent() {
        SharedPreferences prefs = prefs();
        String json = prefs == null ? null : prefs.getString(KEY_RECENT, null);
        List<NewsChannel> recent = null;
        if (json != null) {
            try {
                recent = gson.fromJson(json, new TypeToken<List<NewsChannel>>() {
                }.getType());
            } catch (RuntimeException ignored) {
                // A damaged entry is treated as an empty history.
            }
        }
        // A new list in every case, so callers may change it; a missing key, no context or
        // unparsable JSON all give an empty list.
        return recent != null ? new ArrayList<>(recent) : new ArrayList<>();
    }

    public SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
