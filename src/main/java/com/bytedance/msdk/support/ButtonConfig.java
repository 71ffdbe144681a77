/*
 * Holds a button's title, icon drawable and text string resource; the fields are public and
 * mutable, so getters and direct access see the same values.
 */
package com.bytedance.msdk.support;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class ButtonConfig {

    @DrawableRes
    public int iconRes;
    public String title;
    @StringRes
    public int textRes;

    /**
     * Argument order is title, icon, then text, unlike the field order.
     */
    public ButtonConfig(String title, int iconRes, int textRes) {
        this.title = title;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getTextRes() {
        return textRes;
    }
}
