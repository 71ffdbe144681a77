/*
 * A ViewPager that claims drags leaning horizontal so that ancestor views cannot steal them. It
 * records the touch-down point, and on each move it compares the horizontal and vertical distance
 * from that point. When the horizontal distance is at least the vertical one, it intercepts and
 * asks its ancestors not to intercept. On lift-up it always reports no interception.
 */
package com.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyBannerViewPager extends ViewPager {
    /**
     * Touch-down coordinates in this view's own space, reset on every ACTION_DOWN.
     */
    public float lastX = 0;
    public float lastY = 0;

    public MyBannerViewPager(@NonNull Context context) {
        super(context);
    }

    public MyBannerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean b = super.onInterceptTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = Math.abs(event.getX() - lastX);
                float y = Math.abs(event.getY() - lastY);
                if (x > 0 || y > 0) {
                    // Ties count as horizontal: a move 10 px across and 10 px down is intercepted,
                    // while 5 across and 12 down keeps the value from super.
                    if (x >= y) {
                        b = true;
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                b = false;
                break;
        }

        return b;
    }
}
