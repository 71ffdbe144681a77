/*
 * Shows a dialog on a result page with a fixed hint and two buttons, quit and continue. On setup
 * it reads the function item and page entrance from its arguments, raises a stored show counter,
 * and logs a show event. A click on either button closes the dialog, logs an event with the same
 * three fields, then calls the matching method on `listener`. The caller sets `listener` before a
 * click; if it is null, the event is still logged and no callback runs.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class ResultPageRetainFragment extends BaseDialogFragment {

    @BindView(R.id.tv_hint)
    public TextView tvHint;

    public ResultListener listener;
    public String popupShowCount;
    public String functionItem;
    public String pageEntrance;

    @Override
    public void initViews(View view) {
        tvHint.setText("点击下方按钮，\n立即为你解锁3个效果！");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives "unknown"; if there are no arguments at all, both fields stay
            // null and are logged as null.
            functionItem = bundle.getString("EXTRA_FUNCTION_ITEM", "unknown");
            pageEntrance = bundle.getString("EXTRA_PAGE_ENTRANCE", "unknown");
        }
        // Increment and persist how often this popup has been shown
        int showCount = AppConfig.getFilterResultRetainTimes() + 1;
        AppConfig.setFilterResultRetainTimes(showCount);
        // The count is read from storage, so it keeps growing across dialog instances: a stored 2
        // becomes 3, is saved, and is reported as "3".
        popupShowCount = String.valueOf(showCount);
        // Event parameters are passed as one flat array of key, value pairs.
        AnalyticsEvents.onEvent("FilterResultRetentionPopupShow",
                new String[]{"PopupShowCount", popupShowCount,
                        "functionItem", functionItem,
                        "pageEntrance", pageEntrance});
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result_page_retain;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_quit, R.id.btn_continue})
    public void onBtnClick(View view) {
        // The dialog is dismissed before logging and the callback, so the listener runs after it
        // closes; allowing state loss avoids an exception if the host has already saved its state.
        dismissAllowingStateLoss();
        // Both buttons share this handler, so the view id decides which event and callback run.
        switch (view.getId()) {
            case R.id.btn_quit:
                AnalyticsEvents.onEvent("FilterResultRetentionPopupQuit",
                        new String[]{"PopupShowCount", popupShowCount,
                                "functionItem", functionItem,
                                "pageEntrance", pageEntrance});
                if (listener != null) {
                    listener.onQuit();
                }
                break;
            case R.id.btn_continue:
                AnalyticsEvents.onEvent("FilterResultRetentionPopupContinue",
                        new String[]{"PopupShowCount", popupShowCount,
                                "functionItem", functionItem,
                                "pageEntrance", pageEntrance});
                if (listener != null) {
                    listener.onContinue();
                }
                break;
        }
    }

    /**
     * Implemented by the host to learn which button the user pressed.
     */
    public interface ResultListener {
        void onQuit();

        void onContinue();
    }
}
