/*
 * A RecyclerView that takes over any drag whose horizontal distance from the touch-down point is
 * at least its vertical distance. For the rest of that gesture it also blocks its ancestors from
 * intercepting. It applies the same rule as MyBannerViewPager; other moves keep the result of
 * RecyclerView's own interception logic, and ACTION_UP never intercepts.
 */
package com.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyScrollRecyclerView extends RecyclerView  {

    public float lastX = 0;
    public float lastY = 0;

    public MyScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Calling super first keeps RecyclerView's own gesture tracking current, even when the
        // result is overridden below.
        boolean b = super.onInterceptTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = Math.abs(event.getX() - lastX);
                float y = Math.abs(event.getY() - lastY);
                // The outer check skips a move with no distance at all, which would otherwise pass
                // x >= y as 0 >= 0 and be intercepted.
                if (x > 0 || y > 0) {
                    if (x >= y) {
                        b = true;
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Returning false on lift lets the up event go on to the child views.
                b = false;
                break;
        }
        return b;
    }
}
