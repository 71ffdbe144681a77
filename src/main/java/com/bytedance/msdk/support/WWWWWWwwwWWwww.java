package com.bytedance.msdk.support;

/**
 * One light mode of the multi-function grid: type 0 flash, 1 police light, 2 screen light,
 * 3 warning light.
 */
public class WWWWWWwwwWWwww {

    public int type;

    public int imageRes;

    public String title;

    public boolean selected;

    public WWWWWWwwwWWwww() {
    }

    public void WWwWwWWw(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void wWwWwwWw(int imageRes) {
        this.imageRes = imageRes;
    }

    public void wWwWwwWw(String title) {
        this.title = title;
    }

    public void wWwWwwWw(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "LightItem{type=" + type + ", imageRes=" + imageRes + ", title='" + title + "', selected=" + selected + '}';
    }
}
