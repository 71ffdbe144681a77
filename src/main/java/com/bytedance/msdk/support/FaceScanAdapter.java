/*
 * Binds each face scan item to a row layout. It sets the icon's aspect ratio from the item's
 * layout type, shows the promotional title only when one is given, and loads the icon image.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.FaceScanBean;

import java.util.List;

public class FaceScanAdapter extends BaseAdapter<FaceScanBean, ItemViewHolder> {

    public FaceScanAdapter(List<FaceScanBean> data) {
        super(R.layout.ding_widget_face_scan_result, data);
    }

    @Override
    public void convert(@NonNull ItemViewHolder helper, FaceScanBean item) {
        View icon = helper.getView(R.id.iv_ding_widget_face_scan_icon);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) icon.getLayoutParams();
        if (item.getLayoutType() == 1) {
            // Layout type 1 gets a wide 328:159 icon and any other value gets a square one; the
            // "h," prefix makes the height follow the width.
            layoutParams.dimensionRatio = "h,328:159";
        } else {
            layoutParams.dimensionRatio = "h,1:1";
        }

        // A title id of -1 means no title, so the text is set only for a real resource and the
        // view's visibility follows the same test.
        if (item.getTitleResId() != -1) {
            helper.setResource(R.id.tv_ding_widget_face_scan_promote, item.getTitleResId());
        }
        helper.setVisible(R.id.tv_ding_widget_face_scan_promote, item.getTitleResId() != -1);

        // The params are assigned back so the changed ratio takes effect.
        icon.setLayoutParams(layoutParams);
        helper.setResource(R.id.iv_ding_widget_face_scan_icon, item.getIconResId());
    }
}
