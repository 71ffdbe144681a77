/*
 * Shows each EmotionBean of a list as one preview image in a RecyclerView, loaded with Glide from
 * getEmotPreviewUrl. Rows are plain ImageViews built in code. The list is held by reference, so
 * changes to it only show after a notify call on this adapter.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnodex.ksdzb.bean.response.EmotionBean;

import java.util.List;

/**
 * Grid adapter of the emoticon templates (preview image per EmotionBean). Keeps the given list by
 * reference.
 */
public class EmotionGridAdapter extends RecyclerView.Adapter<EmotionGridAdapter.EmotionHolder> {

    public List<EmotionBean> items;
    public Context context;

    public EmotionGridAdapter(List<EmotionBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public EmotionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // 120 dp in pixels, e.g. 240 px at density 2.0, so a row keeps a height before its image
        // arrives.
        image.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        return new EmotionHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull EmotionHolder holder, int position) {
        EmotionBean emotion = items.get(position);
        // Glide ties the load to the view, so a recycled holder drops its earlier request.
        Glide.with(context).load(emotion.getEmotPreviewUrl()).into(holder.image);
    }

    public static class EmotionHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public EmotionHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
