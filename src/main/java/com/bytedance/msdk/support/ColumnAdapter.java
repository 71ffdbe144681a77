/*
 * Shows a list of column beans in a RecyclerView, one row per bean with the bean's name as the row
 * text. The compact flag, fixed at construction, picks one of two row layouts for every row, and
 * both layouts need a TextView with id title. A null list shows as an empty list rather than
 * failing. getColumns hands out the same list the adapter reads, so changes to it show only after
 * the adapter is notified.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<ColumnAdapter.ColumnViewHolder> {

  public List<RingColSubResponse.ColumnsBean.ColsBean> columns;
  public Context context;
  public boolean compact;

  public ColumnAdapter (Context context, List<RingColSubResponse.ColumnsBean.ColsBean> columns, boolean compact) {
    this.context = context;
    this.columns = columns;
    this.compact = compact;
  }

  @Override public int getItemCount () {
    // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
    return columns == null ? 0 : columns.size();
  }

  @Override public void onBindViewHolder (ColumnViewHolder holder, int position) {
    RingColSubResponse.ColumnsBean.ColsBean bean = columns.get(position);
    holder.titleView.setText(bean.getName());
  }

  @NonNull @Override public ColumnViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
    // The row is inflated against the parent but not attached, so it takes the parent's layout
    // params while RecyclerView adds it itself.
    View v = LayoutInflater
        .from(context)
        .inflate(compact ? R.layout.item_column_compact : R.layout.item_column, parent, false);

    return new ColumnViewHolder(v);
  }

  public List<RingColSubResponse.ColumnsBean.ColsBean> getColumns () {
    return columns;
  }

  public class ColumnViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public ColumnViewHolder (View itemView) {
      super(itemView);

      // The title view is looked up once per holder, so each bind only sets text.
      titleView = itemView.findViewById(R.id.title);
    }
  }
}
