/*
 * Compact share-target view that inflates its own layout and exposes its icon and label for
 * callers to fill. An attached ShareImageItem.ShareItemData travels with the view so click
 * handling can tell which target was chosen. Both constructors take an AttributeSet, so the view
 * is built from XML or with explicit attributes.
 */
package com.talnodex.ksdzb.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnodex.ksdzb.R;

public class ShareImageLittleItem extends RelativeLayout {
    public ShareImageItem.ShareItemData itemData;

    public ImageView icon;
    public TextView label;

    public ShareImageLittleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareImageLittleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ImageView getmIcon() {
        return icon;
    }

    public TextView getmLabel() {
        return label;
    }

    public ShareImageItem.ShareItemData getItemData() {
        return itemData;
    }

    public void setItemData(ShareImageItem.ShareItemData itemData) {
        this.itemData = itemData;
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this
     * RelativeLayout. The findViewById lookups only work after that inflate.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.share_item_view_little, this, true);
        icon = findViewById(R.id.share_icon);
        label = findViewById(R.id.share_text);
    }
}
