/*
 * Shows home materials in a RecyclerView as plain image views, each loaded by Glide from its
 * item's url. The adapter keeps the caller's list itself rather than a copy, so changes to that
 * list appear only after the caller notifies the adapter.
 */
package com.bytedance.msdk.support;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talnodex.ksdzb.bean.HomeMaterialBean;

import java.util.List;

/**
 * Staggered grid of home materials: one picture per material, loaded from its url, at its own
 * aspect ratio.
 */
public class HomeMaterialAdapter extends RecyclerView.Adapter<HomeMaterialAdapter.Holder> {

    public final List<HomeMaterialBean> items;
    public final Activity activity;

    public HomeMaterialAdapter(List<HomeMaterialBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code, not inflated; adjustViewBounds with a wrap_content height lets
        // each row's height follow its picture at full column width.
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // No load starts once the activity is finishing, so no request is tied to a closing
        // screen; a recycled row then keeps its old picture.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Glide.with(activity).load(items.get(position).getUrlPath()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder is just the ImageView because each row is that single view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
