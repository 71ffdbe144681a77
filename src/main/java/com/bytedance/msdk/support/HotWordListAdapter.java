/*
 * Lists hot words as numbered text rows built in code, handing each row's taps and each bind back
 * to its content item. setItems copies the given list into the adapter's own list and redraws
 * every row.
 */
package com.bytedance.msdk.support;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot-word list: one numbered text row per item; a tap opens the item.
 */
public class HotWordListAdapter extends RecyclerView.Adapter<HotWordListAdapter.Holder> {
    public final List<HotWordItem> items = new ArrayList<>();

    /**
     * Replaces the items shown.
     */
    public void setItems(List<HotWordItem> newItems) {
        // The caller's list is copied, so its later changes don't reach the adapter; a null list
        // leaves the adapter empty.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp of padding converted to pixels for the screen density, e.g. 36 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HotWordItem item = items.get(position);
        String word = item.data != null ? item.data.getHotWord() : "";
        // Numbering uses the item's stored index, not the row position, so index 0 shows as "1.
        // word".
        holder.textView.setText((item.index + 1) + ". " + word);
        // A recycled row is reset first so an item without data doesn't keep the previous item's
        // tap handler.
        holder.textView.setOnClickListener(null);
        if (item.data != null) {
            holder.textView.setOnClickListener(item.data::handleClick);
            // Called on every bind, so a row scrolled back into view reports again.
            item.data.onImpression(holder.textView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView textView;

        public Holder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
