/*
 * A ViewPager whose swipe paging is off by default. While slideEnabled is false, it neither
 * intercepts nor consumes touches, so child views still get them and pages change only from code.
 * Calling setSlide(true) restores normal swiping.
 */
package com.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbid extends ViewPager {

    public boolean slideEnabled = false;

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When disabled, this returns slideEnabled, which is false, so events pass through to the
        // children.
        return slideEnabled ? super.onInterceptTouchEvent(ev) : slideEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slideEnabled ? super.onTouchEvent(ev) : slideEnabled;
    }

    public void setSlide(boolean enabled) {
        slideEnabled = enabled;
    }
}
