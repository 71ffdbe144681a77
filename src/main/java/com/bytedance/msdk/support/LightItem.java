/*
 * Plain data holder for one cell of the light-mode grid. LightItemAdapter reads imageRes, title
 * and selected from it to draw the cell, and toString prints every field.
 */
package com.bytedance.msdk.support;

/**
 * One light mode of the multi-function grid: type 0 flash, 1 police light, 2 screen light,
 * 3 warning light.
 */
public class LightItem {

    public int type;

    public int imageRes;

    public String title;

    /**
     * LightItemAdapter copies this onto the whole cell view.
     */
    public boolean selected;

    public LightItem() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "LightItem{type=" + type + ", imageRes=" + imageRes + ", title='" + title + "', selected=" + selected + '}';
    }
}
