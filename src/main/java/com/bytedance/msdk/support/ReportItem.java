package com.bytedance.msdk.support;

/**
 * Item of the rejuvenation report tabs: the original photo or "me at 3/10/20".
 */
public class ReportItem {
    /** 0 = original photo, 1..3 = ages. */
    public int id;
    /** Image shown for the item (original photo), or null. */
    public String imageUri;
    /** Icon drawable of the item, 0 when it shows imageUri. */
    public int iconResId;
    public String title;
    public boolean selected;

    public ReportItem(int id, String imageUri, String title, boolean selected) {
        this.id = id;
        this.imageUri = imageUri;
        this.title = title;
        this.selected = selected;
    }

    public ReportItem(int id, int iconResId, String title) {
        this.id = id;
        this.iconResId = iconResId;
        this.title = title;
    }

    /** The item id. */
    public int getId() {
        return id;
    }

    /** Sets the icon drawable. */
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
