/*
 * Shows a non-cancelable retention popup for the photo features and records how it was used. The
 * caller passes a type, an action and a source through show, and initData turns them into a
 * per-type show counter and the analytics labels. Each button dismisses the dialog, logs a quit or
 * continue event with those same labels, and notifies the optional RetainDialogListener. Type 1
 * uses the shoot events and counter, and any other type uses the adjust event names.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseDialogFragment;

/**
 * 说明: 拍照弹窗
 */

public class TakePhotoRetainDialogFragment extends BaseDialogFragment {

    /**
     * 1 or 2 selects which counter and event names are used; 1 is the default when no type is
     * given.
     */
    public int extraType;

    public String functionItem;
    public String pageEntrance;
    public String extraAction, extraFrom;

    /**
     * Incremented and saved in initData; the text form is what analytics receives.
     */
    public int popupShowCount;
    public String popupShowCountText;

    public RetainDialogListener listener;

    /**
     * Puts the three values in the arguments that initData reads and turns off cancelling so only
     * the buttons close the dialog. It also reports the show to VdsAgent.
     */
    public static TakePhotoRetainDialogFragment show(FragmentManager fgtManager, int type, String action, String from) {

        TakePhotoRetainDialogFragment dialogFragment = new TakePhotoRetainDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        bundle.putString("EXTRA_ACTION", action);
        bundle.putString("EXTRA_FROM", from);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);

        dialogFragment.show(fgtManager, "TakePhotoRetainDialogFragment");
        VdsAgent.showDialogFragment(dialogFragment, fgtManager, "TakePhotoRetainDialogFragment");
        return dialogFragment;
    }

    /**
     * Returns null for any other action. The action must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    public static String mapActionToPage(String action) {

        String pageType = null;
        switch (action) {
            case "ACTION_REJUVENATION_SHUTTER":
                pageType = "Rejuvenation";
                break;
            case "ACTION_TAKE_PHOTO":
                pageType = "AllShoot";
                break;
            case "ACTION_ANIMAL_PREDICT":
                pageType = "AnimalPredict";
                break;

        }

        return pageType;
    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public int getLayoutId() {
        return 2131493009;
    }

    @Override
    public void initData() {

        // When arguments exist, a missing type defaults to 1 and missing strings to empty, and an
        // empty action maps to a null functionItem.
        Bundle arguments = getArguments();
        if (arguments != null) {
            extraType = arguments.getInt("EXTRA_TYPE", 1);
            extraAction = arguments.getString("EXTRA_ACTION", "");
            extraFrom = arguments.getString("EXTRA_FROM", "");
        } else {
            extraType = 1;
        }

        functionItem = mapActionToPage(extraAction);

        // Each type keeps its own persisted count: a stored 2 is shown and logged as 3 and saved
        // back as 3, so the next popup of that type reports 4.
        if (extraType == 1) {

            this.popupShowCount = AppConfig.getTakePhotoRetainTimes();
            popupShowCount = this.popupShowCount + 1;
            AppConfig.setTakePhotoRetainTimes(popupShowCount);

            this.popupShowCountText = String.valueOf(popupShowCount);

            // Only ACTION_TAKE_PHOTO counts as AllShoot; every other action, including an empty
            // one, is SingleShoot.
            pageEntrance = TextUtils.equals(extraAction, "ACTION_TAKE_PHOTO") ? "AllShoot" : "SingleShoot";

        } else if (extraType == 2) {

            this.popupShowCount = AppConfig.getAdjustRetainTimes();
            popupShowCount = this.popupShowCount + 1;
            AppConfig.setAdjustRetainTimes(popupShowCount);

            this.popupShowCountText = String.valueOf(popupShowCount);

            // The entrance is the caller's from value; for example, CommonAlbum stays CommonAlbum.
            pageEntrance = !TextUtils.equals(extraFrom, "CommonAlbum") ? extraFrom : "CommonAlbum";

        }

        // Types other than 1 and 2 skip the counter, so the count text and the entrance are sent
        // as null.
        AnalyticsEvents.onEvent(extraType == 1 ?
                        "ShootRetentionPopupShow" : "AdjustShootRetentionPopupShow",
                new String[]{"PopupShowCount", popupShowCountText,
                        "functionItem", functionItem,
                        "pageEntrance", pageEntrance}
        );

    }

    @Override
    public void initListeners(View root) {

    }

    @OnClick({2131298171, 2131298184})
    public void onBtnClick(View v) {

        // Dismissing with state loss allowed lets the tap close the dialog even after the host's
        // state has been saved.
        dismissAllowingStateLoss();

        switch (v.getId()) {

            case 2131298171:

                // Quit and continue log the same three labels as the show event, so all three can
                // be matched.
                AnalyticsEvents.onEvent(extraType == 1 ?
                                "ShootRetentionPopupQuit"
                                : "AdjustShootRetentionPopupQuit",
                        new String[]{"PopupShowCount", popupShowCountText,
                                "functionItem", functionItem,
                                "pageEntrance", pageEntrance}
                );

                // The listener is optional; without one the dialog just closes.
                if (listener != null) listener.onQuit();

                break;
            case 2131298184:

                AnalyticsEvents.onEvent(extraType == 1 ?
                                "ShootRetentionPopupContinue"
                                : "AdjustShootRetentionPopupContinue",
                        new String[]{"PopupShowCount", popupShowCountText,
                                "functionItem", functionItem,
                                "pageEntrance", pageEntrance});

                if (listener != null) listener.onContinue();


                break;

        }

    }

    public void setListener(RetainDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two buttons; each runs after the dialog is dismissed and its event is
     * logged.
     */
    public interface RetainDialogListener {

        void onContinue();

        void onQuit();

    }

}
