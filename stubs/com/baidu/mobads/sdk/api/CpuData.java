// Part of the stand-in for the Baidu content-union (CPU) service: an IBasicCPUData read from baidu-cpu.json.
// handleClick opens the item's page with an ACTION_VIEW intent.
package com.baidu.mobads.sdk.api;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class CpuData implements IBasicCPUData {
    private final JSONObject item;
    private final String channelId;
    private final String channelName;
    boolean impressed;

    CpuData(JSONObject item, String channelId, String channelName) {
        this.item = item;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    private List<String> list(String key) {
        List<String> result = new ArrayList<>();
        JSONArray array = item.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            result.add(array.optString(i));
        }
        return result;
    }

    @Override
    public String getType() {
        return item.optString("type", "news");
    }

    @Override
    public String getTitle() {
        return item.optString("title");
    }

    @Override
    public String getDesc() {
        return item.optString("desc");
    }

    @Override
    public String getAuthor() {
        return item.optString("author");
    }

    @Override
    public String getUpdateTime() {
        return item.optString("updateTime");
    }

    @Override
    public String getIconUrl() {
        return item.optString("iconUrl");
    }

    @Override
    public String getThumbUrl() {
        return item.optString("thumbUrl");
    }

    @Override
    public List<String> getImageUrls() {
        return list("images");
    }

    /** Small images are the same pictures; the file holds one size. */
    @Override
    public List<String> getSmallImageUrls() {
        return list("images");
    }

    @Override
    public int getDuration() {
        return item.optInt("duration");
    }

    @Override
    public int getPlayCounts() {
        return item.optInt("playCounts");
    }

    @Override
    public int getReadCounts() {
        return item.optInt("readCounts");
    }

    @Override
    public int getCommentCounts() {
        return item.optInt("commentCounts");
    }

    @Override
    public String getContentClickUrl() {
        return item.optString("url");
    }

    @Override
    public String getHotWord() {
        return item.optString("hotWord");
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public void onImpression(View view) {
        // Only a flag is set here. The SDK's onImpression reports the item's exposure to the
        // content service.
        impressed = true;
    }

    @Override
    public void handleClick(View view) {
        // The SDK opens the item in its own content page. Here the URL goes to whichever app
        // handles ACTION_VIEW, and nothing happens when the item has no URL or the view is null.
        String url = getContentClickUrl();
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
