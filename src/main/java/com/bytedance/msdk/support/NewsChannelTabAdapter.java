/*
 * Binds news channel tabs with BaseQuickAdapter: each item shows its channel name, and the item
 * whose channelId matches the selected channel is bold red, the others regular dark grey. select
 * stores the channel and redraws every item. findTitle finds or creates each item's TextView and
 * makes the item wrap its content.
 */
package com.bytedance.msdk.support;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Channel tabs of the news page; the selected channel is drawn bold and red.
 */
public class NewsChannelTabAdapter extends BaseQuickAdapter<CpuNewsChannel, BaseViewHolder> {

    /**
     * Null until select is called, so no tab is highlighted at first.
     */
    public CpuNewsChannel selected;

    public NewsChannelTabAdapter(int layoutResId, List<CpuNewsChannel> data) {
        super(layoutResId, data);
    }

    /**
     * Marks the channel as selected and redraws the tabs.
     */
    public void select(CpuNewsChannel type) {
        selected = type;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, CpuNewsChannel item) {
        TextView title = findTitle(helper.itemView);
        title.setText(item.getName());
        // Compared by channelId, so a different object with the same id is still highlighted.
        boolean isSelected = selected != null && selected.getChannelId() == item.getChannelId();
        title.setTextColor(isSelected ? Color.parseColor("#E8412C") : Color.parseColor("#333333"));
        title.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    /**
     * The first TextView of the item layout; one is added when the layout has none.
     */
    public static TextView findTitle(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // Makes each tab as wide as its text, whatever the layout declares, by changing the
            // params object in place.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only direct children are searched; a deeper TextView is not found, and a new one is
            // appended instead.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    return (TextView) child;
                }
            }
            TextView title = new TextView(view.getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(18);
            title.setPadding(24, 12, 24, 12);
            // The added view stays in the item, so the next bind of the same view finds it as a
            // child.
            group.addView(title);
            return title;
        }
        // Reached only when the item view is neither a TextView nor a ViewGroup.
        throw new IllegalStateException("item layout has no text view");
    }
}
