/*
 * Shows the rejuvenation report screen, where the original photo sits beside three younger-age
 * targets (3, 10 and 20). Clicking a target either asks the KidFaceFetcher for an image at that
 * age, or, while no face data exists yet, starts a face scan. onFaceScanLoaded then converts the
 * scan into faceResult and makes the same request for whichever item is currently selected.
 * reportHelper is created in addReportHelpers and reportItems in createReportItems, and the click,
 * icon and scan paths all rely on both being set first. Finishing the screen logs any popup
 * results still pending as unsuccessful.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.msdk.support.ReportItem;
import com.bytedance.msdk.support.KidFaceFetcher;
import com.bytedance.msdk.support.ReportMenuItem;
import com.bytedance.msdk.support.FaceBeanConverter;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.KidFaceView;
import com.talnodex.ksdzb.bean.face.AgeCameraFaceBean;
import com.talnodex.ksdzb.bean.face.AgeCameraResultBean;
import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;
import com.talnodex.ksdzb.bean.face.ScanInfo;
import com.talnodex.ksdzb.bean.face.ScanInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RejuvenationReportActivity extends CommonUIReportActivity<AgeCameraResultBean> implements KidFaceView {
    /**
     * Assigned in addReportHelpers and null before that, so no request can be made until the
     * presenters are registered.
     */
    public KidFaceFetcher reportHelper;

    /**
     * Holds ids 0 to 3 in display order; the icon methods change these items in place and then
     * call notifyReportItemsChanged.
     */
    public List<ReportItem> reportItems;
    /**
     * Set only in onFaceScanLoaded, to "male" for sex 0 and "female" otherwise; onItemClicked
     * builds its own local value instead.
     */
    public String gender;

    @Override
    public List<ReportItem> createReportItems() {
        reportItems = new ArrayList<>();
        // Item 0 shows the source photo through a file URI built from imagePath, while items 1 to
        // 3 start with bundled icons.
        reportItems.add(new ReportItem(0, Uri.fromFile(new File(imagePath)).toString(), "原图", true));
        reportItems.add(new ReportItem(1, 2131231210, "3岁的我"));
        reportItems.add(new ReportItem(2, 2131231206, "10岁的我"));
        reportItems.add(new ReportItem(3, 2131231208, "20岁的我"));
        return reportItems;
    }

    @Override
    public void applyMaleIcons() {
        super.applyMaleIcons();
        // Sex 0 is treated as male here and in the request paths; item 0 keeps its photo, and the
        // list is notified once after the loop.
        if (faceResult != null && faceResult.sex == 0) {
            for (ReportItem reportItem : reportItems) {
                if (reportItem.getId() == 1) {
                    reportItem.setIconResId(2131231211);
                } else if (reportItem.getId() == 2) {
                    reportItem.setIconResId(2131231207);
                } else if (reportItem.getId() == 3) {
                    reportItem.setIconResId(2131231209);
                }
            }
            notifyReportItemsChanged();
        }
    }

    // Reports still pending popup results as unsuccessful and clears them.
    public final void reportPopupStatistics() {
        String style = AppConfig.getGuideSex();
        // An empty or null guide value means no kid popup result is pending, so nothing is logged.
        if (!TextUtils.isEmpty(style)) {
            AnalyticsEvents.onEvent("HomePageKidPopupResult", new String[]{
                    "firstin", !AppConfig.takeKidGuideFirstShowFlag() ? "UnFirstin" : "firstin",
                    "success", "false",
                    "dialogStyle", style
            });
            // Cleared after logging so the same pending result is not reported again on a later
            // finish.
            AppConfig.setGuideSex("");
        }

        String showCountAndItem = AppConfig.getAppRetainInfo();
        if (!TextUtils.isEmpty(showCountAndItem)) {
            String[] split = showCountAndItem.split("&");
            // For example, "2&Aging" logs count 2 and item "Aging"; "2" or "a&b&c" give the wrong
            // number of parts and are skipped, but they are still cleared below.
            if (split != null && split.length == 2) {
                AnalyticsEvents.onEvent("APPExitRetentionPopupResult", new String[]{"PopupShowCount", split[0], "RetentionfunctionItem", split[1], "success", "false"});
            }
            AppConfig.setAppRetainInfo("");
        }
    }

    @Override
    public String getTitleText() {
        return getString(2131755569);
    }

    @Override
    public void finish() {
        // Pending statistics are sent before super.finish so they are written while the activity
        // still exists.
        reportPopupStatistics();
        super.finish();
    }

    @Override
    public int getDisplayType() {
        return 2;
    }

    @Override
    public void onShowEventDone() {

    }

    @Override
    public void onItemClicked(ReportItem item) {
        if (faceResult != null) {
            String gender = faceResult.sex == 0 ? "male" : "female";
            String ethnicity = faceResult.ethnicity;
            int i;
            // Maps item 1 to age 3, item 2 to age 10 and item 3 to age 20; any other id, including
            // the original photo 0, falls back to 10.
            switch (item.getId()) {
                case 1:
                    i = 3;
                    break;
                case 2:
                    i = 10;
                    break;
                case 3:
                    i = 20;
                    break;
                default:
                    i = 10;
                    break;
            }
            reportHelper.requestKidFace(imagePath, gender, ethnicity, i);
        } else {
            // With no face data yet, the scan runs first, and onFaceScanLoaded makes the request
            // for the selected item once it arrives.
            startFaceScan(imagePath);
        }
    }

    @Override
    public void addReportHelpers(List<BasePresenter> presenters) {
        super.addReportHelpers(presenters);
        // Assigned inline so the field is set at the moment the presenter is registered.
        presenters.add(reportHelper = new KidFaceFetcher(this));
    }

    @Override
    public void onFaceScanLoaded(BaseFaceScanBean bean) {
        super.onFaceScanLoaded(bean);
        // The cast requires the scan bean to be an AgeCameraFaceBean, otherwise a
        // ClassCastException is thrown.
        faceResult = FaceBeanConverter.toAgeResult((AgeCameraFaceBean) bean, null);
        faceResult.setType(9);
        // Defaults to female; only sex 0 switches it to male and swaps in the male icons.
        gender = "female";
        if (faceResult.sex == 0) {
            gender = "male";
            for (ReportItem reportItem : reportItems) {
                if (reportItem.getId() == 1) {
                    reportItem.setIconResId(2131231211);
                } else if (reportItem.getId() == 2) {
                    reportItem.setIconResId(2131231207);
                } else if (reportItem.getId() == 3) {
                    reportItem.setIconResId(2131231209);
                }
            }
            notifyReportItemsChanged();
        }
        String ethnicity = faceResult.ethnicity;
        int i;
        // Uses the selected item rather than a clicked one, with the same id-to-age mapping as
        // onItemClicked.
        switch (getSelectedItemId()) {
            case 1:
                i = 3;
                break;
            case 2:
                i = 10;
                break;
            case 3:
                i = 20;
                break;
            default:
                i = 10;
                break;
        }
        reportHelper.requestKidFace(imagePath, gender, ethnicity, i);
    }

    @Override
    public String getShutterAction() {
        return "ACTION_REJUVENATION_SHUTTER";
    }

    @Override
    public String getShareEventName() {
        return "FilterResultShare";
    }

    @Override
    public void onShareEvent(String shareChannel) {

    }

    @Override
    public void onShareFinished(boolean success, String shareChannel) {
        // Redisplays the result image after any share attempt, whether or not it succeeded.
        showResultImage(shareChannel);
    }

    @Override
    public String getSaveEventName() {
        return "FilterResultSave";
    }

    @Override
    public void onSaveEvent(String pageName) {

    }

    @Override
    public String getShowEventName() {
        return "FilterResultShow";
    }

    @Override
    public int getStatisticsMode() {
        return 1;
    }

    @Override
    public String getFaceType() {
        return "youngface";
    }

    @Override
    public String getModuleName() {
        return "Rejuvenation";
    }

    @Override
    public List<ReportMenuItem> getBottomMenuItems() {
        List<ReportMenuItem> items = new ArrayList<>();
        items.add(new ReportMenuItem("回到小时候", 0, 1));
        return items;
    }

    @Override
    public void onShutterEvent(String pageName) {

    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    /**
     * Launches the report with the lock flag stored under EXTRA_LOCK_FUN.
     */
    public static void startActivity(Context context, AgeCameraResultBean result, ScanInfo scanInfo, String fromPanel,
                                     String statisticsPrefix, boolean lockLaterFunc) {
        Intent intent = new Intent(context, RejuvenationReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_FROM", fromPanel);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticsPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockLaterFunc);
        context.startActivity(intent);
    }

    /**
     * Variant that passes a special scan bean and puts no lock flag in the intent.
     */
    public static void startActivity(Context context, AgeCameraResultBean result, ScanInfo scanInfo, ScanInfoBean specialScanBean,
                                     String fromPanel, String statisticsPrefix) {
        Intent intent = new Intent(context, RejuvenationReportActivity.class);
        intent.putExtra("EXTRA_KEY_RESULT", result);
        intent.putExtra("EXTRA_KEY_SCAN_INFO", scanInfo);
        intent.putExtra("EXTRA_KEY_SPECIAL_SCAN_BEAN", specialScanBean);
        intent.putExtra("EXTRA_FROM", fromPanel);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticsPrefix);
        context.startActivity(intent);
    }
}
