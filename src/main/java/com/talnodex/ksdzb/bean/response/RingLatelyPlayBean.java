/*
 * Plain entity of a recently played ring, with one public field plus a getter and setter per
 * value. Gson maps the annotated fields to their JSON names, so JSON produced under those names
 * can be read straight into this class and written back out. Renaming a field or changing a
 * SerializedName value breaks that round trip.
 */
package com.talnodex.ksdzb.bean.response;

import com.google.gson.annotations.SerializedName;
import com.talnodex.base.framework.BaseEntity;

/**
 * A recently played ring (greenDAO table "RingLatelyPlayBean", key ringId). Same fields and
 * JSON keys as Music, so the two convert into each other through JSON.
 */
public class RingLatelyPlayBean extends BaseEntity {

    public int type;
    public String title;
    /**
     * Gson reads and writes this field under the key singer, not artist. Fields without an
     * annotation, such as title, album and duration, use their own names.
     */
    @SerializedName("singer")
    public String artist;
    public String album;
    @SerializedName("imgurl")
    public String coverPath;
    /**
     * duration is kept as a string, as listenCount is, so any number formatting is left to the
     * code that shows it.
     */
    public String duration;
    @SerializedName("audiourl")
    public String path;
    /**
     * The JSON key id lands in ringId. A JSON object without id leaves it null.
     */
    @SerializedName("id")
    public String ringId;
    /**
     * aWord is read from aword, and its accessors are named getAWord and setAWord.
     */
    @SerializedName("aword")
    public String aWord;
    @SerializedName("listencount")
    public String listenCount;
    public String icon;

    public RingLatelyPlayBean() {
    }

    /**
     * Sets all eleven fields in declaration order, storing each argument as given, null included.
     */
    public RingLatelyPlayBean(int type, String title, String artist, String album, String coverPath, String duration, String path, String ringId, String aWord, String listenCount, String icon) {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRingId() {
        return ringId;
    }

    public void setRingId(String ringId) {
        this.ringId = ringId;
    }

    public String getAWord() {
        return aWord;
    }

    public void setAWord(String aWord) {
        this.aWord = aWord;
    }

    public String getListenCount() {
        return listenCount;
    }

    public void setListenCount(String listenCount) {
        this.listenCount = listenCount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
