package com.bytedance.msdk.support;

/**
 * Item of a report page's bottom menu: its title, icon (0 for none) and item id.
 */
public class ReportMenuItem {

    public String title;

    public int iconRes;

    public int itemId;

    public ReportMenuItem(String title, int iconRes, int itemId) {
        this.title = title;
        this.iconRes = iconRes;
        this.itemId = itemId;
    }
}
