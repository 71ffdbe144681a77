package com.bytedance.msdk.support;

/**
 * Item of the rejuvenation report tabs: the original photo or "me at 3/10/20".
 */
public class WWwwWwWWwwWWww {
    /** 0 = original photo, 1..3 = ages. */
    public int id;
    /** Image shown for the item (original photo), or null. */
    public String imageUri;
    /** Icon drawable of the item, 0 when it shows imageUri. */
    public int iconResId;
    public String title;
    public boolean selected;

    public WWwwWwWWwwWWww(int id, String imageUri, String title, boolean selected) {
        this.id = id;
        this.imageUri = imageUri;
        this.title = title;
        this.selected = selected;
    }

    public WWwwWwWWwwWWww(int id, int iconResId, String title) {
        this.id = id;
        this.iconResId = iconResId;
        this.title = title;
    }

    /** The item id. */
    public int wWwWwwWw() {
        return id;
    }

    /** Sets the icon drawable. */
    public void wWwWwwWw(int iconResId) {
        this.iconResId = iconResId;
    }
}
