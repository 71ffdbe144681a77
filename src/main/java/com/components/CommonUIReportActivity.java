package com.components;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.support.ReportItem;
import com.bytedance.msdk.support.ReportMenuItem;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.face.BaseFaceResultBean;
import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Report page with a row of result items (the original photo plus generated variants) above the
 * shown result, and save / share / retake buttons. Subclasses supply the items, load a variant in
 * onItemClicked and hand the produced picture to showResultImage (or to showResult, as the
 * kid-face view does). Statistics names and the face type come from the subclass too.
 */
public abstract class CommonUIReportActivity<T extends BaseFaceResultBean> extends BaseReportActivity<T> {

    /**
     * The scanned photo (first picture of the scan info).
     */
    public String imagePath;
    /**
     * The face result of the scan, from the intent or from a later face scan.
     */
    public T faceResult;
    public List<ReportItem> reportItemList;
    public int selectedItemId;
    /**
     * Uri, URL or path of the picture on screen.
     */
    public String shownImage;
    public boolean showEventReported;
    public ImageView resultImageView;
    public LinearLayout itemRow;
    public View reportLoading;

    public abstract List<ReportItem> createReportItems();

    public abstract String getTitleText();

    public abstract int getDisplayType();

    public abstract void onShowEventDone();

    public abstract void onItemClicked(ReportItem item);

    public abstract String getShutterAction();

    public abstract String getShareEventName();

    public abstract void onShareEvent(String shareChannel);

    public abstract void onShareFinished(boolean success, String shareChannel);

    public abstract String getSaveEventName();

    public abstract void onSaveEvent(String pageName);

    public abstract String getShowEventName();

    public abstract int getStatisticsMode();

    public abstract String getFaceType();

    public abstract String getModuleName();

    public abstract List<ReportMenuItem> getBottomMenuItems();

    public abstract void onShutterEvent(String pageName);

    public abstract boolean isShareEnabled();

    /**
     * Lets a subclass swap item icons once the face result (e.g. the sex) is known.
     */
    public void applyMaleIcons() {
    }

    /**
     * Lets a subclass register its own presenters next to the base ones.
     */
    public void addReportHelpers(List<BasePresenter> presenters) {
    }

    /**
     * A face scan started by startFaceScan finished with this face.
     */
    public void onFaceScanLoaded(BaseFaceScanBean bean) {
        setLoading(false);
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        super.initPresenters(presenters);
        addReportHelpers(presenters);
    }

    @Override
    public void initViews() {
        super.initViews();
        faceResult = resultBean;
        if (scanInfo != null && scanInfo.getImgList() != null && !scanInfo.getImgList().isEmpty()) {
            imagePath = scanInfo.getImgList().get(0);
        }
        // The report UI lies over the base layout, which keeps the views the base binds.
        View content = getLayoutInflater().inflate(R.layout.activity_common_ui_report, null);
        addContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        resultImageView = content.findViewById(R.id.iv_report_result);
        itemRow = content.findViewById(R.id.ll_report_items);
        reportLoading = content.findViewById(R.id.pb_report_loading);
        ((TextView) content.findViewById(R.id.tv_report_title)).setText(getTitleText());
        content.findViewById(R.id.tv_report_back).setOnClickListener(v -> onBackClick());
        content.findViewById(R.id.tv_report_save).setOnClickListener(v -> saveResult());
        View share = content.findViewById(R.id.tv_report_share);
        share.setVisibility(isShareEnabled() ? View.VISIBLE : View.GONE);
        share.setOnClickListener(v -> {
            AnalyticsEvents.onEvent(getShareEventName(), new String[]{"functionItem", getModuleName()});
            onShareEvent(getModuleName());
            shareResult();
        });
        // The bottom menu entry (e.g. "回到小时候") shoots a new photo for this function.
        TextView retake = content.findViewById(R.id.tv_report_retake);
        List<ReportMenuItem> menu = getBottomMenuItems();
        retake.setVisibility(menu != null && !menu.isEmpty() ? View.VISIBLE : View.GONE);
        if (menu != null && !menu.isEmpty() && !TextUtils.isEmpty(menu.get(0).title)) {
            retake.setText(menu.get(0).title);
        }
        retake.setOnClickListener(v -> {
            onShutterEvent(getShowEventName());
            TakePhotoActivity.startWithAction(this, getShutterAction(), fromSource);
            finish();
        });

        reportItemList = createReportItems();
        applyMaleIcons();
        ReportItem first = null;
        for (ReportItem item : reportItemList) {
            if (first == null || item.selected) {
                first = item;
            }
        }
        notifyReportItemsChanged();
        if (first != null) {
            selectItem(first);
        }
    }

    public final void selectItem(final ReportItem item) {
        selectedItemId = item.getId();
        for (ReportItem each : reportItemList) {
            each.selected = each == item;
        }
        notifyReportItemsChanged();
        if (!TextUtils.isEmpty(item.imageUri)) {
            showResultImage(item.imageUri);
            return;
        }
        setLoading(true);
        // Past the free previews the variant waits for the reward ad.
        if (tryPreviewAd(reportItemList.indexOf(item))) {
            watchAdForResult(new DeferredTask(1) {
                @Override
                public void run() {
                    onItemClicked(item);
                }
            });
        } else {
            onItemClicked(item);
        }
    }

    /**
     * Redraws the item row (titles, icons, selection).
     */
    public void notifyReportItemsChanged() {
        if (itemRow == null || reportItemList == null) {
            return;
        }
        itemRow.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (final ReportItem item : reportItemList) {
            LinearLayout cell = new LinearLayout(this);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
            cell.setBackgroundColor(item.selected ? 0xFFFFE0CC : 0x00000000);
            ImageView icon = new ImageView(this);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int iconSize = (int) (64 * density);
            cell.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            if (!TextUtils.isEmpty(item.imageUri)) {
                Glide.with(this).load(item.imageUri).into(icon);
            } else if (item.iconResId != 0) {
                icon.setImageResource(item.iconResId);
            }
            TextView title = new TextView(this);
            title.setText(item.title);
            title.setTextSize(16);
            title.setGravity(Gravity.CENTER);
            cell.addView(title);
            cell.setOnClickListener(v -> selectItem(item));
            itemRow.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Scans the face of the photo; the face arrives in onFaceScanLoaded.
     */
    public void startFaceScan(String path) {
        setLoading(true);
        processImagePath(path);
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /**
     * Shows a picture (uri, URL or file path) as the current result.
     */
    public void showResultImage(String image) {
        setLoading(false);
        if (TextUtils.isEmpty(image) || resultImageView == null) {
            return;
        }
        shownImage = image;
        Glide.with(this).load(image).into(resultImageView);
        if (!showEventReported) {
            showEventReported = true;
            AnalyticsEvents.onEvent(getShowEventName(), new String[]{"functionItem", getModuleName(),
                    "FunctionEntrance", fromSource});
            onShowEventDone();
        }
    }

    /**
     * Result of a generated variant: a URL or path, or the picture as base64.
     */
    public void showResult(boolean success, String image) {
        if (!success || TextUtils.isEmpty(image)) {
            setLoading(false);
            Toast.makeText(this, "生成失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Base64 JPEG data starts with "/9j/", so a leading "/" alone does not make a path.
        if (image.startsWith("http") || image.startsWith("file:") || image.startsWith("content:") || new File(image).isFile()) {
            showResultImage(image);
            return;
        }
        try {
            String data = image.contains(",") ? image.substring(image.indexOf(',') + 1) : image;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            File file = new File(getCacheDir(), getFaceType() + "_" + selectedItemId + "_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            showResultImage(file.getAbsolutePath());
        } catch (Exception e) {
            showResult(false, null);
        }
    }

    public final void setLoading(boolean loading) {
        if (reportLoading != null) {
            reportLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResult(BaseFaceScanBean result) {
        onFaceScanLoaded(result);
    }

    @Override
    public Bitmap getBitmapFromLoader() {
        String source = shownImage != null ? shownImage : imagePath;
        if (source == null) {
            return null;
        }
        try {
            return Glide.with(getApplicationContext()).asBitmap().load(source).submit().get();
        } catch (Exception e) {
            return BitmapFactory.decodeFile(source.startsWith("file:") ? android.net.Uri.parse(source).getPath() : source);
        }
    }

    @Override
    public String getPageKey() {
        return getFaceType();
    }

    @Override
    public void reportResultShow() {
        AnalyticsEvents.onEvent(getSaveEventName(), new String[]{"functionItem", getModuleName()});
        onSaveEvent(getPageId());
    }

    /**
     * One saved picture per item.
     */
    @Override
    public String getPageId() {
        return String.valueOf(selectedItemId);
    }

    @Override
    public String getPageName2() {
        return getModuleName();
    }

    @Override
    public String getFunctionTag() {
        return getFaceType();
    }

    @Override
    public String getResultCategory() {
        return getModuleName();
    }

    @Override
    public String getActionKey() {
        return getShutterAction();
    }

    @Override
    public String getResultTag() {
        return getShowEventName();
    }

    @Override
    public int getFeatureTag() {
        return getDisplayType();
    }
}
