/*
 * Base screen that shows a face-analysis result and lets the user save, share or retake it. It
 * reads the result and scan info from the launching intent, registers the ad, face-scan and usage
 * presenters with the MVP base, and asks subclasses for the page key, result bitmap and event
 * names. Saving and sharing build the bitmap in RxJava chains that switch between the view thread
 * and the IO scheduler; saving first goes through a storage-permission request with code 4008.
 * Scan finish, failure and progress callbacks reach handleFaceResult, which holds the outcome
 * until the page is resumed and no ad is loading, then setFunctionUsed shows the matching dialog.
 */
package com.components;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.OnClick;

import com.bytedance.msdk.support.AdHost;
import io.reactivex.Observable;
import com.bytedance.msdk.support.WWWWwwWwWWwWw;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.StatReporter;
import com.bytedance.msdk.support.FullScreenAdSettings;
import com.bytedance.msdk.support.NetworkUtils;
import io.reactivex.functions.Consumer;
import com.bytedance.msdk.support.FunctionUsagePresenter;
import com.bytedance.msdk.support.AdSlotManager;
import io.reactivex.functions.Function;
import com.bytedance.msdk.support.PhotoFaceDetector;
import com.bytedance.msdk.support.WwwWWWwwwwWWw;
import com.bytedance.msdk.support.AdSlotPresenter;
import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.AppContextHolder;
import io.reactivex.disposables.Disposable;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.FaceBeanConverter;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.GalleryImagePreloader;
import com.bytedance.msdk.support.RxSchedulers;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AppLog;
import com.bytedance.msdk.support.PictureSaveFolder;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.BusinessConfigManager;
import com.bytedance.msdk.support.wwwWwWWwwwWwW;
import com.bytedance.msdk.support.BitmapFileUtils;
import com.bytedance.msdk.support.RewardToast;
import com.bytedance.msdk.support.PermissionHelper;
import com.bytedance.msdk.support.FaceScanPresenter;
import com.bytedance.msdk.support.FaceScanListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.face.BaseFaceResultBean;
import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;
import com.talnodex.ksdzb.bean.face.CommonFaceBean;
import com.talnodex.ksdzb.bean.face.ScanInfo;
import com.talnodex.ksdzb.bean.face.ScanInfoBean;
import com.talnodex.ksdzb.mvp.view.dialog.FaceDetectErrorDialog;
import com.talnodex.ksdzb.mvp.view.dialog.FaceErrorDialog;
import com.talnodex.ksdzb.mvp.view.dialog.ShareDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the type of the result bean read from the intent extra "EXTRA_KEY_RESULT" into resultBean.
 */
public abstract class BaseReportActivity<T extends BaseFaceResultBean> extends BaseMvpActivity implements AdPresenterCallback,
        FaceScanListener, PhotoFaceDetector.Callback, AdHost {
    /**
     * Static, so every instance shares it: it is set when a retake starts from a dialog, it blocks
     * preview ads in tryPreviewAd, and onDestroy clears it unless this page started the retake.
     */
    public static boolean isPhotoFlowActive;
    /**
     * Static default of 3, replaced in parseIntentExtras by the config value clamped to the range
     * 0 to 3.
     */
    public static int maxPreviewCount = 3;
    public String functionName;
    public PhotoFaceDetector faceProcessor;
    public boolean isFlowFinished;
    public String functionItem;
    public View loadingView;
    public int remainingPreviews;
    public String fromSource;
    public T resultBean;
    public Disposable shareDisposable;
    public Disposable saveDisposable;
    public boolean isLocked;
    public String pageEntrance;
    public ScanInfo scanInfo;
    /**
     * Null means no face result is waiting; otherwise it holds the scoreLow flag that onResume
     * passes to setFunctionUsed.
     */
    public Boolean pendingFaceResult;
    /**
     * Null until isFirstIn first reads the stored flag, then caches it for the life of this page.
     */
    public Boolean firstIn;
    public FaceScanPresenter facePresenter;
    public InterstitialAdPresenter bannerCard;
    public InterstitialAdPresenter backAd;
    public DeferredTask rewardAd;
    public DeferredTask faceDialogCallback;
    /**
     * Counts the ads that watchAdForResult reports as loading; once it reaches getMaxAdCount (2),
     * no further ad is requested.
     */
    public int adWatchCount;
    /**
     * Maps a page id to the Uri of its saved image, so saving the same page twice skips the write
     * and only logs the show event.
     */
    public Map<String, Uri> savedImageUris;
    public boolean isResumed;
    public boolean isAdLoading;
    public String statisticPrefix;
    public int resultShowCount;
    public AdSlotPresenter adHelper;
    public FrameLayout adContainer;
    public boolean isPhotoTaken;
    public boolean isFinished;
    public RewardToast loadingTip;
    /**
     * Last previewIndex that tryPreviewAd acted on; -9999 means none yet, so the first call always
     * logs, and repeat calls with the same index log nothing.
     */
    public int maxPreviewCountValue = -9999;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview_detail;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // bannerCard is fetched only when getFeatureTag returns 2; with the base value of -1 it
        // stays null, and every ad branch that checks it falls back to its no-ad path.
        if (getFeatureTag() != 1 && getFeatureTag() == 2) {
            bannerCard = AdSlotManager.getInstance().clickGetResultSlot(getFunctionTag());
        }
        if (bannerCard != null) {
            presenters.add(bannerCard);
        }
        // The scan presenter is created with the subclass action key, which also picks the
        // priority passed to scan in processImagePath.
        facePresenter = new FaceScanPresenter(this, getActionKey());
        presenters.add(facePresenter);
        adHelper = AdSlotManager.getInstance().getNativeResultSlot(getFunctionTag());
        presenters.add(adHelper);
        backAd = new InterstitialAdPresenter(this, 2048L, "insCamResultback", null);
        presenters.add(backAd);
        // Preloaded here so the back ad can be ready when exitWithAdIfNeeded runs.
        backAd.preload((Activity) this);
        presenters.add(new FunctionUsagePresenter(getApplicationContext()));
        // Runs last, so subclass presenters come after the base ones in the list.
        addReportItems(presenters);
    }

    /**
     * Lets a report page add its own presenters after the base ones.
     */
    public void addReportItems(List<BasePresenter> presenters) {
    }

    /**
     * True on the user's first result page: read once per page, and the stored flag is cleared
     * then, so later pages are not first.
     */
    public boolean isFirstIn() {
        if (firstIn == null) {
            firstIn = AppConfig.isFirstToResult();
            AppConfig.markFirstToResultDone();
        }
        return firstIn;
    }

    public void showToast(String message) {
        ToastUtils.show(message, Toast.LENGTH_SHORT);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Plays the reward ad, then runs the task (at once when no ad can be shown); true when an ad
     * is loading.
     */
    public boolean showAdWithCallback(DeferredTask task) {
        return watchAdForResult(task);
    }

    public void hideLoading() {
        hideLoadingView();
    }

    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void initViews() {
        // Must run first: fromSource, statisticPrefix and the lock flag read here are used by the
        // steps below.
        parseIntentExtras();
        isFlowFinished = wWWwWwWwwWwWW.WwWwWWWW();
        loadingView = findViewById(R.id.loading_view);
        adContainer = findViewById(R.id.ad_container);
        pageEntrance = fromSource;
        functionName = getShowEventName();
        getResultTag();
        getResultCategory();

        functionItem = getPageName2();
        switch (functionName) {
            case "HairstyleResultshow":
                break;
            case "CommonResultShow":
                break;
            case "FilterResultShow":
                break;
        }
        // The interstitial is tried only when the flow is unfinished and the feature tag is 1;
        // otherwise the close handler runs at once, so the show event and popup results are still
        // reported.
        if (!isFlowFinished && getFeatureTag() == 1) {
            showInterstitialAd();
        } else {
            onFullScreenAdClosed();
        }

        savedImageUris = new HashMap<>();
        // Screen width in dp less 12, and that value less 24, are passed to the native ad; on a
        // 360 dp screen that gives 348 and 324.
        int navH = ScreenUtils.getScreenWidthDp() - 12;
        if (!isFlowFinished && adContainer != null) {
            adHelper.loadAndShow(this, navH, navH - 24);
        }
        backAd.preload((Activity) this);
        AnalyticsEvents.onEvent(statisticPrefix + "Result", new String[]{"FunctionEntrance", fromSource});
        // Turns the global full-screen ad setting off for as long as this page is shown.
        FullScreenAdSettings.getInstance().setEnabled(false);
        StatReporter.getInstance().reportEvent("page",
                new String[]{"page", "page_result", "function", statisticPrefix});

    }

    /**
     * Exits to MainActivity, possibly after the back ad; setNotifyHost(false) is set before the ad
     * is used.
     */
    public final void exitWithAdIfNeeded() {
        backAd.setNotifyHost(false);
        // The task skips starting MainActivity if the page is already finishing or destroyed, but
        // it always calls finish.
        final DeferredTask task = new DeferredTask(1) {
            @Override
            public void run() {
                if (!BaseReportActivity.this.isFinishing() && !BaseReportActivity.this.isDestroyed()) {
                    MainActivity.start(BaseReportActivity.this);
                }
                BaseReportActivity.this.finish();
            }
        };

        WWWWwwWwWWwWw.wWwWwwWw adState = backAd.WwWwWWWW();
        // On the user's first result page, with an ad state present whose wwWwwwWW check is false,
        // the exit runs at once without the back ad; in every other case it is handed to
        // backAd.wWwWwwWw along with the task.
        if (isFirstIn() && adState != null && !adState.wwWwwwWW()) {
            task.execute();
        } else {
            backAd.wWwWwwWw(this, task);
        }
    }

    public final void reportPopupResults() {
        // A non-empty guide value is reported once under an event name chosen by the page key,
        // then cleared, so a later call sends nothing.
        String dialogStyle = AppConfig.getGuideSex();
        if (!TextUtils.isEmpty(dialogStyle)) {
            if (TextUtils.equals(getPageKey(), getResources().getString(R.string.access_token_table_name))) {
                AnalyticsEvents.onEvent("HomePageOldPopupResult",
                        new String[]{"firstin", isFirstIn() ? "firstin" : "UnFirstin", "success",
                                "true", "dialogStyle", dialogStyle});
            } else if (TextUtils.equals(getPageKey(), getString(R.string.table_name))) {
                AnalyticsEvents.onEvent("HomePageKidPopupResult",
                        new String[]{"firstin", isFirstIn() ? "firstin" : "UnFirstin", "success",
                                "true", "dialogStyle", dialogStyle});
            }
            AppConfig.setGuideSex("");
        }

        String popupResult = AppConfig.getAppRetainInfo();
        if (!TextUtils.isEmpty(popupResult)) {
            // The stored value holds two parts joined by "&"; for "2&Hairstyle", PopupShowCount is
            // "2" and RetentionfunctionItem is "Hairstyle". Any other count of parts is not
            // logged, but the value is still cleared below.
            String[] split = popupResult.split("&");
            if (split != null && split.length == 2) {
                AnalyticsEvents.onEvent("APPExitRetentionPopupResult",
                        new String[]{"PopupShowCount", split[0], "RetentionfunctionItem", split[1],
                                "success", "true"});
            }
            AppConfig.setAppRetainInfo("");
        }
    }

    public abstract Bitmap getBitmapFromLoader();

    @Override
    public int[] getFloatingPlacement() {
        return new int[]{8388693, 0, 120, 0, 16};
    }


    public abstract String getPageKey();

    public void showInterstitialAd() {
        if (bannerCard != null) {
            // After the interstitial, the loading tip is shown if one exists and the close handler
            // runs, so the show event is logged only after the ad.
            bannerCard.showOrRun(this, new DeferredTask(1) {
                @Override
                public void run() {
                    if (loadingTip != null) {
                        loadingTip.show();
                    }
                    BaseReportActivity.this.onFullScreenAdClosed();
                }
            });
        } else {
            onFullScreenAdClosed();
        }
    }

    public void saveResult() {
        // isFinished is checked first, so a finished page does nothing.
        if (isFinished) {
            return;
        }
        AnalyticsEvents.onEvent(statisticPrefix + "Save", new String[]{"FunctionEntrance", fromSource});
        // This page is already saved, so no second file is written and only the show event is
        // logged.
        if (savedImageUris.containsKey(getPageId())) {
            reportResultShow();
            return;
        }
        // The task may run later from the permission callbacks, so it checks the permission again
        // before saving.
        runWithStoragePermission(new DeferredTask(1) {
            @Override
            public void run() {
                if (BaseReportActivity.this.hasStoragePermission()) {
                    // The bitmap comes from the loader on the view thread, the JPEG is written on
                    // the IO scheduler, and the toast is shown back on the view thread. If either
                    // map step returns null, RxJava 2 signals an error, so the failure toast is
                    // shown.
                    saveDisposable = Observable.just("")
                            .subscribeOn(RxSchedulers.get().viewThread())
                            .map(new Function<String, Bitmap>() {
                                @Override
                                public Bitmap apply(String s) throws Exception {
                                    return getBitmapFromLoader();
                                }
                            })
                            .observeOn(RxSchedulers.get().io())
                            .map(new Function<Bitmap, Uri>() {
                                @Override
                                public Uri apply(Bitmap bitmap) throws Exception {
                                    return saveBitmap(bitmap);
                                }
                            })
                            .observeOn(RxSchedulers.get().viewThread())
                            .subscribe(new Consumer<Uri>() {
                                @Override
                                public void accept(Uri uri) throws Exception {
                                    // Success is judged by the map entry that saveBitmap adds, not
                                    // by the emitted Uri.
                                    if (savedImageUris.containsKey(getPageId())) {
                                        reportResultShow();
                                        showToast(getString(R.string.saved_to_the_album));
                                    } else {
                                        showToast(getString(R.string.picture_save_failed));
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) throws Exception {
                                    showToast(getString(R.string.picture_save_failed));
                                }
                            });
                } else {
                    showToast(getString(R.string.picture_save_failed));
                }
            }
        });
    }

    public abstract void reportResultShow();

    /**
     * Writes the bitmap as a JPEG named after the page key and the current time in millis, adds a
     * copy to the media store, and records the Uri under the page id. It returns null when the
     * bitmap is null, recycled or not written.
     */
    public final Uri saveBitmap(Bitmap bitmap) {
        Uri uri = null;
        if (bitmap == null) {
            return null;
        }
        boolean result = false;
        String fileName = "default";
        File file = null;
        try {
            File filePathFile = new File(PictureSaveFolder.get().getPath());
            // Creates the folder if it is missing or if the path is not a directory; the result of
            // mkdirs is not checked, so a failed create shows up as a failed write.
            if (!filePathFile.exists() || !filePathFile.isDirectory()) {
                filePathFile.mkdirs();
            }
            fileName = getPageKey() + System.currentTimeMillis();
            String saveTo = PictureSaveFolder.get().getPath() + File.separator + fileName + ".jpg";
            file = new File(saveTo);
            if (!bitmap.isRecycled()) {
                result = BitmapFileUtils.saveAsJpeg(saveTo, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result && file != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(BaseReportActivity.this,
                            AppContextHolder.getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
// 自动刷新媒体库
                ContentResolver contentResolver = getContentResolver();
                // Any exception here is swallowed; if the Uri was built first, it is still
                // recorded as saved.
                MediaStore.Images.Media.insertImage(contentResolver, bitmap, fileName, "");
            } catch (Exception e) {
            }
        }
        // Only a non-null Uri is stored, and that entry is what saveResult checks to decide
        // between the success and failure toasts.
        if (uri != null) {
            savedImageUris.put(getPageId(), uri);
            Log.e("test", "====> save: " + getPageId() + ", " + uri);
        }
        return uri;
    }

    public abstract String getPageId();

    public abstract String getPageName2();

    public void parseIntentExtras() {
        Intent intent = getIntent();
        resultBean = intent.getParcelableExtra("EXTRA_KEY_RESULT");
        scanInfo = (ScanInfo) intent.getSerializableExtra("EXTRA_KEY_SCAN_INFO");
        ScanInfoBean scanInfoBean = intent.getParcelableExtra("EXTRA_KEY_SPECIAL_SCAN_BEAN");
        fromSource = intent.getStringExtra("EXTRA_FROM");
        isLocked = intent.getBooleanExtra("EXTRA_LOCK_FUN", false);
        statisticPrefix = intent.getStringExtra("EXTRA_STATISTIC_PREFIX");

        WwwWWWwwwwWWw.wWwWwwWw config = (WwwWWWwwwwWWw.wWwWwwWw)
                BusinessConfigManager.getInstance()
                        .getConfig(139, WwwWWWwwwwWWw.class);
        if (config != null) {
            // Clamps the config value to 0..3: 5 gives min(5, 3) = 3, and -2 gives max(0, -2) = 0.
            // The field is static, so the last page to read it sets the value for all pages.
            maxPreviewCount = Math.max(0, Math.min(config.WwWwWWWW(), 3));
        }
    }

    public boolean tryPreviewAd(int previewIndex) {
        boolean result = false;
        // True only when the flow is unfinished, a banner ad exists, the page is unlocked or the
        // index is at least maxPreviewCount, no retake is active, no previews are left, and the
        // stored home time is not today.
        if (!isFlowFinished
                && bannerCard != null
                && (!isLocked || (previewIndex >= 0 && previewIndex >= maxPreviewCount))
                && !isPhotoFlowActive && remainingPreviews <= 0
                && !DateUtils.isToday(AppConfig.getHomeEyeLTime())) {
            result = true;
        }

        // For example, locked, maxPreviewCount 3 and index 1: result is false, index 1 differs
        // from -9999 and is stored, and the locked branch logs "ADWatched" if nothing has been
        // logged yet, else "ResultPreview".
        if (previewIndex != maxPreviewCountValue && !result && !isPhotoFlowActive) {
            maxPreviewCountValue = previewIndex;
            if (isFlowFinished) {
                showAdWithAction("CheckOpen");
            } else if (!isLocked && remainingPreviews <= 0) {
                showAdWithAction("ResultPreview");
            } else {
                // One remaining free preview is used up here, but never below zero.
                if (remainingPreviews > 0) {
                    remainingPreviews--;
                }
                if (resultShowCount == 0) {
                    showAdWithAction("ADWatched");
                } else {
                    showAdWithAction("ResultPreview");
                }
            }
        }
        return result;
    }

    @Override
    public ViewGroup findAdContainer(String page) {
        FrameLayout container = this.adContainer;
        if (container != null) {
            return container;
        }
        return null;
    }

    @Override
    public void onAdLoad(String info) {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4008: storage permission request
        if (requestCode == 4008) {
            if (rewardAd != null) {
                rewardAd.execute();
            }
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    GalleryImagePreloader.get().reload();
                }
            });
        }
    }

    @OnClick(R.id.fun2)
    public void onBackClick() {
        // Both branches exit the same way, whatever wWWwWwWwwWwWW.WwwWWwWW returns.
        if (wWWwWwWwwWwWW.WwwWWwWW()) {
            exitWithAdIfNeeded();
        } else {
            exitWithAdIfNeeded();
        }
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    @Override
    public void onDestroy() {
        // Disposes pending save and share chains so their view-thread callbacks do not run on a
        // destroyed page.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        if (adHelper != null) {
            adHelper.close();
        }
        super.onDestroy();
        // Keeps the shared retake flag when this page started TakePhotoActivity, so the new flow
        // still sees it.
        if (!isPhotoTaken) {
            isPhotoFlowActive = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adHelper != null) {
            adHelper.onHostPaused();
        }
        isResumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same handling as the 4008 case in onActivityResult: runs the stored save task, which
        // checks the permission itself, and reloads the gallery off the UI thread.
        if (requestCode == 4008) {
            if (rewardAd != null) {
                rewardAd.execute();
            }
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    GalleryImagePreloader.get().reload();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adHelper != null) {
            adHelper.onHostResumed();
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.network_error), Toast.LENGTH_SHORT);
        }
        // Set before the pending result is applied, so handleFaceResult calls arriving after this
        // point apply at once.
        isResumed = true;
        // Applies a face result that came in while paused or during an ad, then clears
        // isAdLoading, because a returning user means the ad is no longer showing.
        if (pendingFaceResult != null) {
            setFunctionUsed(pendingFaceResult);
            pendingFaceResult = null;
            isAdLoading = false;
        }
    }

    public void hideLoadingView() {
        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
            setViewVisible(loadingView, false);
        }
    }

    public boolean hasStoragePermission() {
        return !PermissionHelper.isNotGranted(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public int getMaxAdCount() {
        return 2;
    }

    public abstract String getFunctionTag();

    public abstract String getResultCategory();


    public abstract String getActionKey();

    @Override
    public void onScanFinish() {
        handleFaceResult(false);
    }

    @Override
    public void onDetectionNotStarted(@NonNull Exception e) {
        handleFaceResult(true);
    }

    @Override
    public void onDetectionFailed(@NonNull Exception e) {
        handleFaceResult(true);
    }

    @Override
    public void onAdRendered(boolean success, boolean fromAlbum, String imagePath) {
    }

    @Override
    public void onResult(BaseFaceScanBean result) {

    }

    public void onCommonFaceResult(CommonFaceBean result) {
    }

    @Override
    public void onExtraFacesFound(@NonNull List<wwwWwWWwwwWwW> list) {
    }

    @Override
    public final void onFacesFound(@NonNull List<wwwWwWWwwwWwW> list) {
        // Only the first detected face is converted and passed on; an empty list counts as a low
        // result.
        if (list != null && !list.isEmpty()) {
            onCommonFaceResult(FaceBeanConverter.fromDetectedFace(list.get(0)));
            return;
        }
        handleFaceResult(true);
    }

    @Override
    public void onProgress(boolean success, int errorType, int certificateType, int dataId) {
        // The three error codes count as a low result (true); any other code is passed as false.
        handleFaceResult(isFaceErrorCode(errorType));
    }

    public final boolean isFaceErrorCode(int errorType) {
        return errorType == 2131755215
                || errorType == 2131755216
                || errorType == 2131755217;
    }

    /**
     * With no network, a toast is shown and the result is dropped, not stored. Otherwise it is
     * applied now, or kept in pendingFaceResult until onResume if an ad is loading or the page is
     * paused.
     */
    public void handleFaceResult(boolean status) {
        dismissLoading();
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(R.string.network_error), Toast.LENGTH_SHORT);
            return;
        }
        if (!isAdLoading && isResumed) {
            setFunctionUsed(status);
        } else {
            pendingFaceResult = status;
        }
    }

    /**
     * Hides the loading view, then tries the banner ad while fewer than getMaxAdCount ads have
     * loaded. The caller's task runs after 500 ms if the ad path is taken, or at once if not.
     */
    public boolean watchAdForResult(DeferredTask task) {
        hideLoadingView();
        if (bannerCard != null && adWatchCount < getMaxAdCount()) {
            AnalyticsEvents.onEvent(statisticPrefix + "Watchad", new String[]{"FunctionEntrance", fromSource});
            // The ad's return value becomes isAdLoading, which holds back face results until
            // onResume. Its callback shows the loading tip, reports popup results and runs any
            // pending dialog task once.
            isAdLoading = bannerCard.wWwWwwWw(this, new DeferredTask(1) {
                @Override
                public void run() {
                    if (loadingTip != null) {
                        loadingTip.show();
                    }
                    BaseReportActivity.this.reportPopupResults();
                    if (faceDialogCallback != null) {
                        faceDialogCallback.execute();
                        faceDialogCallback = null;
                    }
                }
            });
            if (isAdLoading) {
                adWatchCount++;
            }
            if (task != null) {
                task.executeDelayed(500L);
                showAdWithAction("ADWatched");
            }
            return isAdLoading;
        }
        if (task != null) {
            task.execute();
            showAdWithAction("ResultPreview");
        }
        // This reports popup results only when no ad is used; on the ad path they are reported
        // from the ad callback.
        reportPopupResults();
        AppLog.info("test", "=====> loadAndShow2");
        return false;
    }

    public void showAdWithAction(String entrance) {
        // The counter goes up before logging, so the first event reports ResultShowTime "1", and
        // tryPreviewAd treats a count of 0 as nothing shown yet.
        resultShowCount++;
        AnalyticsEvents.onEvent("ResultShow",
                new String[]{"functionItem", functionItem, "FunctionResultRequstEntrance", entrance,
                        "ResultShowTime", String.valueOf(resultShowCount)});
    }

    public void shareResult() {
        if (isFinished) {
            return;
        }
        AnalyticsEvents.onEvent(statisticPrefix + "Share", new String[]{"FunctionEntrance", fromSource});
        // Only one share chain runs at a time; a new tap disposes the previous one.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        shareDisposable = Observable.just("")
                .subscribeOn(RxSchedulers.get().viewThread())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        // A null or recycled bitmap gives null, which RxJava 2 turns into an
                        // error, so the share exception toast is shown instead of the dialog.
                        Bitmap bitmap = getBitmapFromLoader();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            return Bitmap.createBitmap(bitmap);
                        }
                        return null;
                    }
                })
                .observeOn(RxSchedulers.get().viewThread())
                .subscribe(starter -> {
                    ShareDialog.newInstance(this, starter, functionItem);
                }, (Consumer<Throwable>) e -> ToastUtils.show(R.string.share_tip_exception));
    }

    public int getActionPriority() {
        int priority = -1;
        // The two listed actions get priority 3; every other action key gets -1.
        switch (getActionKey()) {
            case "ACTION_REJUVENATION_SHUTTER":
            case "ACTION_ANIMAL_PREDICT":
                priority = 3;
                break;
        }
        return priority;
    }

    public void processImagePath(String imagePath) {
        if (TextUtils.equals(getActionKey(), "ACTION_ANIMAL_PREDICT")) {
            // Animal prediction tries on-device detection on the decoded file, with this page as
            // the callback. If that throws, it falls back to the presenter scan used for all other
            // actions.
            try {
                faceProcessor = new PhotoFaceDetector();
                faceProcessor.setCallback(this);
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                faceProcessor.detectAsync(bitmap);
            } catch (Exception e) {
                facePresenter.scan(imagePath, getActionPriority());
            }
        } else {
            facePresenter.scan(imagePath, getActionPriority());
        }
    }

    public abstract String getShowEventName();

    public abstract String getResultTag();

    public void onFullScreenAdClosed() {
        AppLog.info("test", "====> onEnterFullScreenAdClose");
        // The show event is logged only for feature tag 1; takeSpFirstKey marks it "firstin" the
        // first time this event name is seen.
        if (getFeatureTag() == 1) {
            String eventName = functionName;
            AnalyticsEvents.onEvent(eventName,
                    new String[]{"functionItem", functionItem, "ifFirst",
                            AppConfig.takeSpFirstKey(eventName) ? "firstin" : "UnFirstin", "pageEntrance",
                            pageEntrance});
        }
        reportPopupResults();
    }

    public int getFeatureTag() {
        return -1;
    }

    public void runWithStoragePermission(DeferredTask task) {
        if (hasStoragePermission()) {
            task.execute();
        } else {
            // The task is kept in rewardAd and run from the 4008 permission callbacks, whatever
            // the user chose.
            rewardAd = task;
            PermissionHelper.request(this, 4008,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            // The visibility is changed and the VdsAgent call made only when the state actually
            // changes; hidden means GONE.
            if (visible && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else if (!visible && view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }
        }
    }

    /**
     * scoreLow true shows the detect-error dialog, whose retake action always starts a new photo.
     * False shows the generic dialog, which starts a new photo only for feature tag 1, when
     * wWWwWwWwwWwWW.WwWwWWWW is true, or when a retake is already active.
     */
    public final void setFunctionUsed(boolean scoreLow) {

        View collectView = findViewById(R.id.collect_image);
        if (collectView != null) {
            setViewVisible(collectView, false);
        }
        if (scoreLow) {
            faceDialogCallback = new DeferredTask(1) {
                @Override
                public void run() {
                    FaceDetectErrorDialog.show(BaseReportActivity.this,
                            () -> {}, () -> {
                                TakePhotoActivity.start(BaseReportActivity.this,
                                        BaseReportActivity.this.getActionKey(), BaseReportActivity.this.fromSource);
                                BaseReportActivity.this.finish();
                                // Set after finish so onDestroy, seeing isPhotoTaken, leaves the
                                // shared flag on for the new photo flow.
                                isPhotoFlowActive = true;
                                BaseReportActivity.this.isPhotoTaken = true;
                            },
                            BaseReportActivity.this.functionItem);
                }
            };
            faceDialogCallback.execute();
            // The task is cleared right after it runs, so the ad callback in watchAdForResult
            // cannot show this dialog a second time.
            faceDialogCallback = null;
        } else {
            FaceErrorDialog.show(this, R.string.dialog_title, R.string.txt_ensure,
                    R.string.txt_cancel, () -> {
                    },
                    () -> {
                        if (getFeatureTag() == 1
                                || wWWwWwWwwWwWW.WwWwWWWW() || isPhotoFlowActive) {
                            TakePhotoActivity.start(BaseReportActivity.this, getActionKey(), fromSource);
                            finish();
                            isPhotoFlowActive = true;
                            isPhotoTaken = true;
                        }
                    });
        }
    }

}
