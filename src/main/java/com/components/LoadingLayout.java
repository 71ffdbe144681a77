package com.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Full-size loading cover: a centred spinner over whatever is below it. Callers hide it with
 * setVisibility(GONE) once their content (an ad or the player page) is ready.
 */
public class LoadingLayout extends FrameLayout {

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Swallows touches so nothing under the cover is clicked while loading.
        setClickable(true);
    }
}
