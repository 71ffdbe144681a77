/*
 * Shows a full-screen, transparent dialog that asks the user to try another function after a
 * result. When the arguments carry a FaceScanBean, initViews picks an image from the bean's item
 * id, increments a persisted show counter in AppConfig, logs a show event and animates the
 * container. Both buttons dismiss the dialog first. The continue button re-posts the bean on
 * EventBus marked as coming from a recommendation, stores the show count with the retention item,
 * logs an event and calls onContinue. The quit button logs an event and calls onQuit.
 * retentionListener is a public field the caller sets; while it is null no callback runs.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.bean.FaceScanBean;

import java.io.Serializable;

public class CommonResultRetainFragment extends BaseDialogFragment {

    @BindView(2131296735)
    public ImageView ivMaskOff;
    @BindView(R.id.container)
    public ConstraintLayout container;

    public FaceScanBean faceScanBean;
    public RetentionListener retentionListener;
    /**
     * Set from the arguments with "unknown" when a key is absent, but they stay null if there are
     * no arguments at all.
     */
    public String functionItem;
    public String pageEntrance;
    /**
     * Stays null for item ids other than 1, 3 and 4, so the events and the stored retain info then
     * carry null.
     */
    public String retentionItem;
    /**
     * Assigned only when a bean was found in initViews, so it is null in click events if the
     * dialog opened without a bean.
     */
    public String popupShowCount;

    @Override
    public int getLayoutId() {
        return 2131492986;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable object = arguments.getSerializable("EXTRA_BEAN");
            if (object instanceof FaceScanBean) {
                faceScanBean = (FaceScanBean) object;
            }
            functionItem = arguments.getString("EXTRA_FUNCTION_ITEM", "unknown");
            pageEntrance = arguments.getString("EXTRA_PAGE_ENTRANCE", "unknown");
        }

        // Without a bean the dialog shows the layout's own image, leaves the counter unchanged,
        // logs nothing and plays no animation.
        if (faceScanBean == null) {
            return;
        }

        // The default equals the case 1 image, so an unmatched item id still shows a picture.
        int res = 2131231266;
        switch (faceScanBean.getItemId()) {
            case 1:
                res = 2131231266;
                retentionItem = "Rejuvenation";
                break;

            case 3:
                res = 2131231264;
                retentionItem = "AnimalPredict";
                break;

            case 4:
                res = 2131231265;
                retentionItem = "PS";
                break;

            default:
                break;
        }
        ivMaskOff.setImageResource(res);
        // Read, increment, write: a stored 2 becomes 3, which is both saved and reported as the
        // show count.
        int popupShowCnt = AppConfig.getCommonResultRetainTimes() + 1;
        AppConfig.setCommonResultRetainTimes(popupShowCnt);
        popupShowCount = String.valueOf(popupShowCnt);
        AnalyticsEvents.onEvent("CommonResultRetentionPopupShow", new String[]{
                "PopupShowCount", popupShowCount,
                "functionItem", functionItem,
                "RetentionfunctionItem", retentionItem,
                "pageEntrance", pageEntrance});

        Animation animation = AnimationUtils.loadAnimation(getContext(), com.talnodex.ksdzb.R.anim.retain_popup);
        container.startAnimation(animation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onActivityCreated, because the
        // DialogFragment sets the dialog's content there and features cannot be requested after
        // content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Window background and size are applied after super so the dialog covers the whole screen
        // with no frame of its own.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initListeners(final View view) {

    }

    @OnClick({2131298236, 2131296698})
    public void onBtnClick(View view) {
        // Dismissal comes before the click is handled, and state loss is allowed so a click
        // arriving after state is saved does not throw.
        dismissAllowingStateLoss();

        switch (view.getId()) {
            case 2131298236:
                if (faceScanBean != null) {
                    // The flag is set on the same bean instance that is then posted, so
                    // subscribers see it marked.
                    faceScanBean.setFromRecommend(true);
                    EventBus.getDefault().post(faceScanBean);
                }

                // Stored as count and item joined by "&", for example "3&Rejuvenation"; a null
                // item gives "3&null".
                AppConfig.setAppRetainInfo(popupShowCount + "&" + retentionItem);
                AnalyticsEvents.onEvent("CommonResultRetentionPopupContinue", new String[]{
                        "PopupShowCount", popupShowCount,
                        "functionItem", functionItem,
                        "RetentionfunctionItem", retentionItem,
                        "pageEntrance", pageEntrance});

                if (retentionListener != null) {
                    retentionListener.onContinue();
                }
                break;

            case 2131296698:
                AnalyticsEvents.onEvent("CommonResultRetentionPopupQuit", new String[]{
                        "PopupShowCount", popupShowCount,
                        "functionItem", functionItem,
                        "RetentionfunctionItem", retentionItem,
                        "pageEntrance", pageEntrance});

                if (retentionListener != null) {
                    retentionListener.onQuit();
                }
                break;

            default:
                break;
        }

    }

    // Callbacks for the popup's continue and quit buttons.
    public interface RetentionListener {
        void onContinue();

        void onQuit();
    }
}
