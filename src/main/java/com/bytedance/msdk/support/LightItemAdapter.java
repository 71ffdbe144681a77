/*
 * Binds each LightItem to an item_light_function cell: the icon comes from imageRes, the label
 * from title, and the selected state of the whole cell view from selected.
 */
package com.bytedance.msdk.support;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnodex.ksdzb.R;

/**
 * Grid of light modes on the multi-function page.
 */
public class LightItemAdapter extends BaseQuickAdapter<LightItem, BaseViewHolder> {

    public LightItemAdapter() {
        super(R.layout.item_light_function);
    }

    @Override
    public void convert(BaseViewHolder helper, LightItem item) {
        helper.setImageResource(R.id.iv_light_icon, item.imageRes);
        helper.setText(R.id.tv_light_title, item.title);
        helper.itemView.setSelected(item.selected);
    }
}
