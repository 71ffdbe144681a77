// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout, not served for the support library):
// a FrameLayout that holds its content and, while refresh is enabled, runs the refresh listener on
// autoRefresh() until finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    private boolean enableRefresh = true;
    private boolean refreshing;
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The app's obfuscated name for setEnableRefresh. */
    public SmartRefreshLayout WWwWwWWw(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
