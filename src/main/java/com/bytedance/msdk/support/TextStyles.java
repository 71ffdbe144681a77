package com.bytedance.msdk.support;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Applies the app's text roles to a TextView, scaled by the chosen font size
 * (level 0: 0.8x, 1: 1.0x, 2: 1.3x).
 */
public class TextStyles {

    public static final float[] SCALES = {0.8F, 1.0F, 1.3F};

    public static float scale() {
        int level = AppConfig.getFtSize();
        return level >= 0 && level < SCALES.length ? SCALES[level] : 1.0F;
    }

    public static void applyScale(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * scale());
    }

    /**
     * Title and button text: bold.
     */
    public static void applyTitleStyle(TextView view) {
        if (view == null) {
            return;
        }
        applyScale(view);
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
    }

    /**
     * Body text.
     */
    public static void applyBodyStyle(TextView view) {
        if (view == null) {
            return;
        }
        applyScale(view);
        view.setLineSpacing(0F, 1.2F);
    }

    /**
     * Link text: underlined.
     */
    public static void applyLinkStyle(TextView view) {
        if (view == null) {
            return;
        }
        applyScale(view);
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
