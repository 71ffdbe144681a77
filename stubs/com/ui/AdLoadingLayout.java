// Stand-in for the maker's ad library AdLoadingLayout (com.ui, not published): the container the
// app shows while an ad loads. Here a plain FrameLayout holding whatever the layout file puts in it.
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdLoadingLayout extends FrameLayout {

    public AdLoadingLayout(Context context) {
        super(context);
    }

    public AdLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
