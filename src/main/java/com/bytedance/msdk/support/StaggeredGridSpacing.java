/*
 * Sets each child's offsets from its span position, so outer edges, column gaps and row gaps all
 * come out as space.
 */
package com.bytedance.msdk.support;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even spacing for a staggered grid: a full space at the outer edges and between rows, half a
 * space on each side of the gap between columns.
 */
public class StaggeredGridSpacing extends RecyclerView.ItemDecoration {
    public int space;
    public StaggeredGridLayoutManager layoutManager;

    public StaggeredGridSpacing(int space, StaggeredGridLayoutManager layoutManager) {
        this.space = space;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = layoutManager.getSpanCount();
        int spanIndex = 0;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-span items become -1 and get the full space on both sides.
            spanIndex = params.isFullSpan() ? -1 : params.getSpanIndex();
        }
        int half = space / 2;
        if (spanIndex < 0) {
            outRect.left = space;
            outRect.right = space;
        } else {
            // With space 20 and two spans, column 0 gets left 20 and right 10, and column 1 gets
            // left 10 and right 20, making the middle gap 20.
            outRect.left = spanIndex == 0 ? space : half;
            outRect.right = spanIndex == spanCount - 1 ? space : half;
        }
        int position = parent.getChildAdapterPosition(view);
        // Only the first spanCount adapter positions get top space; each item's bottom space forms
        // the row gaps.
        outRect.top = position >= 0 && position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
