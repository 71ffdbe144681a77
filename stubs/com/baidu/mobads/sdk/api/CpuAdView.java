// Stand-in for the Baidu content-union (CPU) SDK's CpuAdView: instead of the SDK's web feed it lists the
// channel's items from baidu-cpu.json (titles in the requested font size); a tap reports onContentClick and
// opens the item. An unknown channel is reported through loadDataError.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class CpuAdView extends RelativeLayout {
    public interface CpuAdViewInternalStatusListener {
        void onAdClick();

        void onAdImpression(String impressionAdNums);

        void onExitLp();

        void onContentClick();

        void onContentImpression(String impressionContentNums);

        void onLpContentStatus(Map<String, Object> data);

        void loadDataError(String error);
    }

    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private final LinearLayout list;
    private int loadedPages;

    /**
     * appsid is ignored here, whereas the SDK uses it as the app's id for its requests.
     */
    public CpuAdView(Context context, String appsid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.param = param != null ? param : new CPUWebAdRequestParam.Builder().build();
        this.listener = listener;
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(this.param.lpDarkMode ? Color.BLACK : Color.WHITE);
    }

    /** Loads the next page of the channel and appends its items. */
    public void requestData() {
        List<IBasicCPUData> items = CpuContent.page(channelId, loadedPages + 1, CpuContent.pageSize());
        if (items == null) {
            if (listener != null) {
                listener.loadDataError("no content for channel " + channelId);
            }
            return;
        }
        loadedPages++;
        for (final IBasicCPUData item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getTitle() + "\n" + item.getAuthor() + "  " + item.getUpdateTime());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, param.lpFontSize.textSizeSp);
            row.setTextColor(param.lpDarkMode ? Color.WHITE : Color.BLACK);
            row.setPadding(24, 16, 24, 16);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onContentClick();
                    }
                    item.handleClick(v);
                }
            });
            list.addView(row);
            item.onImpression(row);
        }
        if (listener != null && !items.isEmpty()) {
            listener.onContentImpression(String.valueOf(list.getChildCount()));
        }
    }

    /** Nothing in the list plays, so pausing has nothing to stop. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        list.removeAllViews();
        loadedPages = 0;
    }
}
