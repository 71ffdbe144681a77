/*
 * Gives a RecyclerView item clicks by putting one shared click listener on each child view as it
 * attaches. A static weak map keeps at most one support object per RecyclerView, so repeated addTo
 * calls reuse it and only the last listener set gets clicks. Each click is turned into the adapter
 * position and item id before it reaches that listener.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Item click support for a RecyclerView: sets a click listener on each attached child and reports
 * clicks with the adapter position and item id.
 */
public class ItemClickSupport {
    /**
     * Weak keys let a dropped RecyclerView be collected; values are weak too, since the support
     * holds its RecyclerView strongly and a strong value would keep its own key alive.
     */
    private static final Map<RecyclerView, WeakReference<ItemClickSupport>> ATTACHED = new WeakHashMap<>();

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // The adapter position is NO_POSITION between an adapter change and the next layout
            // pass; a click in that gap is dropped.
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener may throw ParseException; it is printed here so the click still returns
            // normally.
            try {
                listener.onItemClicked(recyclerView, v, position, holder.getItemId());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Each attaching child gets the shared listener, which replaces any click
                    // listener the adapter set on that view.
                    view.setOnClickListener(clickListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
        // Children laid out before the support existed never fire the attach callback, so they get
        // the listener here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setOnClickListener(clickListener);
        }
    }

    /** The click support of that RecyclerView (attached on first use). */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        WeakReference<ItemClickSupport> ref = ATTACHED.get(recyclerView);
        ItemClickSupport support = ref != null ? ref.get() : null;
        if (support == null) {
            // A new support is made only when the map holds no live one for this RecyclerView.
            support = new ItemClickSupport(recyclerView);
            ATTACHED.put(recyclerView, new WeakReference<>(support));
        }
        return support;
    }

    /** Sets the item click listener. */
    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Item click listener. */
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView parent, View view, int position, long id) throws ParseException;
    }
}
