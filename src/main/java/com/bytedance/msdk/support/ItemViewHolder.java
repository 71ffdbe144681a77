package com.bytedance.msdk.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of BaseAdapter.
 */
public class ItemViewHolder extends BaseViewHolder {

    public ItemViewHolder(View view) {
        super(view);
    }

    /**
     * Shows a resource in the child view: the string in a TextView, the drawable in an ImageView.
     */
    public ItemViewHolder setResource(int viewId, int resId) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }
}
