/*
 * Builds each channel tile in code as a TextView with a rounded background and binds the channel's
 * name to it. The compact flag, fixed at construction, picks the smaller height, text size and
 * gray color instead of the larger, warmer tile.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Grid adapter of news channels (ChannelSortActivity): one rounded tile with the channel name per
 * item; compact tiles for the "more" grid.
 */
public class ChannelGridAdapter extends RecyclerView.Adapter<ChannelGridAdapter.ChannelHolder> {

    public Context context;
    public List<NewsChannel> items;
    public boolean compact;

    public ChannelGridAdapter(Context context, List<NewsChannel> items, boolean compact) {
        this.context = context;
        // Kept by reference, so changes to the list show after a notify call; getItems returns
        // this same list.
        this.items = items;
        this.compact = compact;
    }

    /** The live item list. */
    public List<NewsChannel> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public ChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are given in dp and converted with the screen density: at density 2 a tile is 96
        // px tall, or 80 px when compact, with 12 px margins and 16 px corners.
        float density = context.getResources().getDisplayMetrics().density;
        TextView tile = new TextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) ((compact ? 40 : 48) * density));
        int margin = (int) (6 * density);
        params.setMargins(margin, margin, margin, margin);
        tile.setLayoutParams(params);
        tile.setGravity(Gravity.CENTER);
        tile.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 16 : 18);
        tile.setTextColor(Color.parseColor("#333333"));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(8 * density);
        background.setColor(Color.parseColor(compact ? "#F5F5F5" : "#FFF1E6"));
        tile.setBackground(background);
        return new ChannelHolder(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelHolder holder, int position) {
        holder.title.setText(items.get(position).name);
    }

    /**
     * The tile is the whole item view, so title and itemView are the same TextView.
     */
    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ChannelHolder(TextView itemView) {
            super(itemView);
            title = itemView;
        }
    }
}
