package com.bytedance.msdk.support;

/**
 * Emoticon tab: title, emotion type (1 dynamic, 2 static) and whether it is selected.
 */
public class EmoticonTab {

    public String title;

    public int type;

    public boolean selected;

    public EmoticonTab(String title, int type, boolean selected) {
        this.title = title;
        this.type = type;
        this.selected = selected;
    }
}
