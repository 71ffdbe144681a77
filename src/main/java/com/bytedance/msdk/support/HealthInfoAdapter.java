/*
 * Fills each health tip row of item_health_info with its title, text and an optional picture.
 * BaseQuickAdapter calls convert for each bound row, and the text sizes are recomputed every time
 * from the current font scale, so a changed setting shows on rebinding.
 */
package com.bytedance.msdk.support;

import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.HealthInfoBean;

/**
 * Health article list (HealthCareFragment): picture, title and the start of the text, sized by
 * the font scale the user chose.
 */
public class HealthInfoAdapter extends BaseQuickAdapter<HealthInfoBean, BaseViewHolder> {
    /**
     * Base sizes in sp before scaling; a scale of 1.5 gives 27sp titles and 21sp text.
     */
    public static final float TITLE_SP = 18f;
    public static final float TEXT_SP = 14f;

    public HealthInfoAdapter() {
        super(R.layout.item_health_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthInfoBean item) {
        float scale = AppConfig.getFontChangedScale();
        // A stored scale of zero or below would make text vanish, so it falls back to 1.0.
        if (scale <= 0f) {
            scale = 1.0f;
        }
        TextView title = (TextView) helper.getView(R.id.tv_health_title);
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SP * scale);
        TextView content = (TextView) helper.getView(R.id.tv_health_content);
        content.setText(item.getContent());
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * scale);
        ImageView image = (ImageView) helper.getView(R.id.iv_health_image);
        // A resource id of 0 means the tip has no picture, and the view collapses.
        image.setVisibility(item.getImgRes() != 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        if (item.getImgRes() != 0) {
            image.setImageResource(item.getImgRes());
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous tip's picture.
            image.setImageDrawable(null);
        }
    }
}
