package com.bytedance.msdk.support;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * List adapter of the app's grids: BaseQuickAdapter with the app's own names for attaching to a
 * RecyclerView and replacing the data.
 */
public abstract class BaseAdapter<T, K extends ItemViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void attachTo(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    public void setData(List<T> data) {
        setNewData(data);
    }
}
