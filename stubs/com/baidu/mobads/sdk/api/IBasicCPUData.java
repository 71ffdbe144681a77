// Stand-in for the Baidu content-union (CPU) SDK's IBasicCPUData: one content item (news, video) of a channel.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    /** "news", "image", "video" or "ad". */
    String getType();

    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getIconUrl();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    int getDuration();

    int getPlayCounts();

    int getReadCounts();

    int getCommentCounts();

    String getContentClickUrl();

    String getHotWord();

    String getChannelId();

    String getChannelName();

    void onImpression(View view);

    void handleClick(View view);
}
