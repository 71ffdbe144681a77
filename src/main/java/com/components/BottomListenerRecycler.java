/*
 * RecyclerView that calls a registered callback whenever a scroll leaves the list at its vertical
 * end.
 */
package com.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class BottomListenerRecycler extends RecyclerView {

    public interface OnBottomCallback {
        public void onBottomReached();
    }

    public OnBottomCallback bottomCallback;

    public BottomListenerRecycler(Context context) {
        this(context, null);
    }

    public BottomListenerRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomListenerRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onScrolled(int dx, int dy) {
        // This runs on every scroll step, so the callback can fire several times while the list
        // stays at the bottom. With no callback set, nothing happens.
        if (isAtBottom() && bottomCallback != null) {
            bottomCallback.onBottomReached();
        }
    }

    public void setOnBottomCallback(OnBottomCallback callback) {
        bottomCallback = callback;
    }

    public boolean isAtBottom() {
        // The end is shown when the visible height plus the scrolled distance reaches the total
        // content height. For example, extent 800 plus offset 1200 is at least range 2000.
        return computeVerticalScrollExtent() + computeVerticalScrollOffset()
                >= computeVerticalScrollRange();
    }


}
