/*
 * Binds content-union news items into rows that are built in code the first time each item view is
 * bound and found again later by view tags. Each bind sets the title at a per-row or default size
 * and shows the first image or else the thumbnail. It then builds a source line scaled from the
 * title size, wires the dislike and row click handlers, and reports an impression. setTitleSize
 * changes sizes and asks the list to rebind.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * News and video rows of the Baidu content union: title, picture, source line and a "not
 * interested" button. A tap opens the item; "not interested" goes to the dislike listener with
 * the item's index in the data.
 */
public class CpuNewsAdapter extends BaseQuickAdapter<IBasicCPUData, BaseViewHolder> {

    /**
     * Told when the user does not want an item.
     */
    public interface DislikeListener {
        /**
         * convert passes the item's index in getData at tap time and a fixed reason text.
         */
        void onDisLikeAdClick(int position, String reason);
    }

    public static final String TAG_TITLE = "news_title";
    public static final String TAG_IMAGE = "news_image";
    public static final String TAG_INFO = "news_info";
    /**
     * These tags mark the views rowOf builds, so convert can find them with findViewWithTag; rowOf
     * also uses TAG_TITLE to tell that a row is already built.
     */
    public static final String TAG_DISLIKE = "news_dislike";

    public DislikeListener dislikeListener;

    /**
     * Title size in sp.
     */
    public int titleSizeSp = 20;

    /**
     * Per-position title sizes that override titleSizeSp; SparseIntArray.get falls back to
     * titleSizeSp for positions never set.
     */
    private final SparseIntArray rowTitleSizes = new SparseIntArray();

    public CpuNewsAdapter(int layoutResId, List<IBasicCPUData> data) {
        super(layoutResId, data);
    }

    public void setDislikeListener(DislikeListener listener) {
        this.dislikeListener = listener;
    }

    /**
     * Sets the title size (sp) of the row at position, or of every row for -1.
     */
    public void setTitleSize(int position, int sizeSp) {
        // A non-negative position stores an override and rebinds that row only; any negative value
        // sets a new default, drops every override and rebinds all rows.
        if (position >= 0) {
            rowTitleSizes.put(position, sizeSp);
            notifyItemChanged(position);
        } else {
            titleSizeSp = sizeSp;
            rowTitleSizes.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final IBasicCPUData item) {
        // Builds the row views on first bind; recycled item views already hold them and are
        // returned unchanged.
        ViewGroup row = rowOf(helper.itemView);
        Context context = row.getContext();

        TextView title = (TextView) row.findViewWithTag(TAG_TITLE);
        title.setText(item.getTitle());
        int sizeSp = rowTitleSizes.get(helper.getAdapterPosition(), titleSizeSp);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);

        ImageView image = (ImageView) row.findViewWithTag(TAG_IMAGE);
        String url = firstImage(item);
        // With no image URL the image is hidden; setting VISIBLE again is needed because a
        // recycled row may have been hidden before.
        if (TextUtils.isEmpty(url)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(image);
        }

        TextView info = (TextView) row.findViewWithTag(TAG_INFO);
        // Author, update time and read count are joined with two spaces, each left out when empty
        // or zero; trim drops the trailing spaces, so an item with only an author shows just the
        // author.
        StringBuilder line = new StringBuilder();
        if (!TextUtils.isEmpty(item.getAuthor())) {
            line.append(item.getAuthor()).append("  ");
        }
        if (!TextUtils.isEmpty(item.getUpdateTime())) {
            line.append(item.getUpdateTime()).append("  ");
        }
        if (item.getReadCounts() > 0) {
            line.append(item.getReadCounts()).append("阅读");
        }
        info.setText(line.toString().trim());
        // The info text is six sp smaller than the title but never below 12: a title of 20 gives
        // 14, a title of 16 gives 12.
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(12, sizeSp - 6));

        // The index is looked up at tap time because earlier items may have been removed since
        // binding; an item no longer in the data gives -1 and is not reported.
        row.findViewWithTag(TAG_DISLIKE).setOnClickListener(v -> {
            int index = getData().indexOf(item);
            if (dislikeListener != null && index >= 0) {
                dislikeListener.onDisLikeAdClick(index, "不感兴趣");
            }
        });
        // Tapping the row lets the item handle its own click, and each bind reports an impression
        // with the row view.
        row.setOnClickListener(item::handleClick);
        item.onImpression(row);
    }

    /**
     * Prefers the first entry of the image list when that entry is non-empty; otherwise returns
     * the thumbnail URL, which may itself be empty or null.
     */
    public static String firstImage(IBasicCPUData item) {
        List<String> images = item.getImageUrls();
        if (images != null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0))) {
            return images.get(0);
        }
        return item.getThumbUrl();
    }

    /**
     * The row views, added to the item layout the first time it is bound.
     */
    public static ViewGroup rowOf(View itemView) {
        // The item layout root must be a ViewGroup, or this cast throws.
        ViewGroup group = (ViewGroup) itemView;
        if (group.findViewWithTag(TAG_TITLE) != null) {
            return group;
        }
        // The root is set to wrap its content so the row height comes from the views built here.
        ViewGroup.LayoutParams params = group.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        Context context = group.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setTag(TAG_TITLE);
        title.setTextColor(Color.parseColor("#212121"));
        title.setMaxLines(3);
        row.addView(title);

        ImageView image = new ImageView(context);
        image.setTag(TAG_IMAGE);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image spans the width at 180 dp, cropped to fill; at density 3 that is 540 px tall.
        row.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * density)));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        TextView info = new TextView(context);
        info.setTag(TAG_INFO);
        info.setTextColor(Color.parseColor("#888888"));
        // Zero width with weight 1 gives the info text all the space left of the dislike button.
        bottom.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
        TextView dislike = new TextView(context);
        dislike.setTag(TAG_DISLIKE);
        dislike.setText("×");
        dislike.setTextColor(Color.parseColor("#888888"));
        dislike.setPadding(pad, 0, 0, 0);
        bottom.addView(dislike);
        row.addView(bottom);

        group.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return group;
    }
}
