package com.bytedance.msdk.support;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reports how far the home list was read: a fast scroll down, and the range of visible items once
 * the list comes to rest.
 */
public class ScrollHelper {

    public final RecyclerView recyclerView;

    public ScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static ScrollHelper forRecyclerView(RecyclerView recyclerView) {
        return new ScrollHelper(recyclerView);
    }

    public void onDeepScroll() {
        AnalyticsEvents.onEvent("HomePageDeepScroll");
    }

    public void onIdle() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linear = (LinearLayoutManager) manager;
            AnalyticsEvents.onEvent("HomePageScrollIdle", new String[]{
                    "first", String.valueOf(linear.findFirstVisibleItemPosition()),
                    "last", String.valueOf(linear.findLastVisibleItemPosition())});
        }
    }
}
