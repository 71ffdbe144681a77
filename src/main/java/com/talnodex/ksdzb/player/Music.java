/*
 * Holds one audio track, filled by Gson from JSON and passed between components as a Serializable.
 * @SerializedName maps the server keys "singer", "imgurl", "audiourl", "id", "aword" and
 * "listencount" onto fields with different names. equals and hashCode rest on album and ringId
 * only. Two tracks that share those two values therefore compare equal whatever their titles,
 * paths or covers.
 */
package com.talnodex.ksdzb.player;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talnodex.base.framework.BaseEntity;

import java.io.Serializable;

/**
 * Description：音乐
 */
public class Music extends BaseEntity implements Serializable {
    /**
     * Kept fixed so that Java serialization accepts previously written instances instead of
     * deriving an id from the class structure.
     */
    public static final long serialVersionUID = 536871008L;
    public  int  type;
    public String title;
    @SerializedName("singer")
    public String artist;
    public String album;
    @SerializedName("imgurl")
    public String coverPath;
    public String duration;
    @SerializedName("audiourl")
    public String path;
    @SerializedName("id")
    public String ringId;
    @SerializedName("aword")
    public String aWord;
    @SerializedName("listencount")
    public String listenCount;
    public String icon;

    /**
     * Arguments follow field order. Every parameter except type is a String, so swapping two of
     * them still compiles and silently stores values in the wrong fields.
     */
    public Music(int type, String title, String artist, String album, String coverPath, String duration, String path, String ringId, String aWord, String listenCount, String icon) {
        this.type = type;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.coverPath = coverPath;
        this.duration = duration;
        this.path = path;
        this.ringId = ringId;
        this.aWord = aWord;
        this.listenCount = listenCount;
        this.icon = icon;
    }

    /**
     * TextUtils.equals treats two nulls as equal. For example, two tracks with album null and
     * ringId "7" are equal, while album "A" against album null is not.
     */
    @Override
    public boolean equals(Object mO) {
        if (mO == null) {
            return false;
        }
        if (!(mO instanceof Music)) {
            return false;
        }
        Music mC = (Music) mO;
        if (!TextUtils.equals(mC.album, this.album)){
            return false;
        }
        if (!TextUtils.equals(mC.ringId, this.ringId)){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals by hashing the same two fields, with null counting as 0; when both are
        // null the result is 31 * 0 + 0 = 0. HashMap and HashSet lookups work only while both
        // methods use the same fields.
        int result = album != null ? album.hashCode() : 0;
        result = 31 * result + (ringId != null ? ringId.hashCode() : 0);
        return result;
    }

    public String getAWord() {
        return aWord;
    }

    public String getAlbum() {
        return album;
    }

    public String getArtist() {
        return artist;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public String getListenCount() {
        return listenCount;
    }

    public String getPath() {
        return path;
    }

    public String getRingId() {
        return ringId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAWord(String aWord) {
        this.aWord = aWord;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves every field null or 0, for callers that fill the track afterwards through setters.
     */
    public Music() {
    }
}
