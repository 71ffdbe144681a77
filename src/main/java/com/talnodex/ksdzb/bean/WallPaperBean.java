/*
 * Describes one wallpaper entry, image or video, with preview and large URLs and an optional local
 * preview drawable id. It also holds display counts, a list position, and lock and like states. It
 * implements Serializable, so Java serialization covers its own fields.
 */
package com.talnodex.ksdzb.bean;

import com.bytedance.msdk.support.AdAwareItem;

import java.io.Serializable;

public class WallPaperBean extends AdAwareItem implements Serializable {
    /**
     * Values for srcType: new instances start as SRC_TYPE_IMG unless the constructor taking
     * srcType last, or setSrcType, changes it.
     */
    public static final int SRC_TYPE_VIDEO = 1;
    public static final int SRC_TYPE_IMG = 0;
    public int type;
    public String previewUrl;
    /**
     * Counts are kept as Strings, so they hold display text as given and are never summed or
     * compared as numbers here.
     */
    public String downloadCount;
    public String largeUrl;
    public String likeCount;
    public int position;

    public int srcType = SRC_TYPE_IMG;
    public int preViewResId;
    /**
     * Both flags start false in every constructor.
     */
    public boolean locked;
    public boolean like;

    /**
     * Leaves both URLs null and srcType SRC_TYPE_IMG.
     */
    public WallPaperBean() {
    }

    public WallPaperBean(int type, String previewUrl, String largeUrl) {
        this.type = type;
        this.previewUrl = previewUrl;
        this.largeUrl = largeUrl;
    }

    public WallPaperBean(int type, String previewUrl, String largeUrl, int srcType) {
        this.type = type;
        this.previewUrl = previewUrl;
        this.largeUrl = largeUrl;
        this.srcType = srcType;
    }

    /**
     * Told apart from the srcType constructor only by argument order: an int third is the preview
     * resource id, and an int fourth is srcType. For example, (t, url, 5, big) sets preViewResId
     * to 5, while (t, url, big, 1) marks a video.
     */
    public WallPaperBean(int type, String previewUrl, int preViewResId, String largeUrl) {
        this.type = type;
        this.previewUrl = previewUrl;
        this.preViewResId = preViewResId;
        this.largeUrl = largeUrl;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public int getPosition() {
        return position;
    }

    public int getPreViewResId() {
        return preViewResId;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getSrcType() {
        return srcType;
    }

    public int getType() {
        return type;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreViewResId(int preViewResId) {
        this.preViewResId = preViewResId;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setSrcType(int srcType) {
        this.srcType = srcType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
