package com.bytedance.msdk.support;

/**
 * Emoticon tab: title, emotion type (1 dynamic, 2 static) and whether it is selected.
 */
public class WwWwWwwWwWWwWw {

    public String wWwWwwWw;

    public int WWwWwWWw;

    public boolean wwwwwwWW;

    public WwWwWwwWwWWwWw(String title, int type, boolean selected) {
        this.wWwWwwWw = title;
        this.WWwWwWWw = type;
        this.wwwwwwWW = selected;
    }
}
