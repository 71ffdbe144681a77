/*
 * List item that carries either a Music or a list of tag strings, plus an integer type that
 * getItemType reports. Each two-argument constructor fills one of the two payloads and leaves the
 * other null; the no-argument constructor leaves both null.
 */
package com.bytedance.msdk.support;

import com.talnodex.ksdzb.player.Music;

import java.util.List;

public class MusicItem extends AdAwareItem implements ItemTyped {

    public int type;

    public Music music;

    public List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public MusicItem() {
    }

    @Override
    public int getItemType() {
        return getType();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Music getMusic() {
        return music;
    }

    public MusicItem(Music music, int type) {
        this.music = music;
        this.type = type;
    }

    public MusicItem(List<String> tags, int type) {
        this.tags = tags;
        this.type = type;
    }
}
