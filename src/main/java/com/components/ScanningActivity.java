/*
 * Shows a scanning screen for a photo taken earlier. It reads image paths and labels from its
 * intent, decodes two bitmaps and runs face detection while ring, dot, scan-view and percent
 * animations play. Detector callbacks funnel into onFaceDetected, which moves resultState to
 * success or error. The progress animator's end calls onProgressComplete, which opens the result
 * page for the current action and finishes the activity only when detection has succeeded, the
 * screen is resumed and no back dialog is open. Failures show an error dialog that offers a
 * retake, a retry or a quit.
 */
package com.components;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.StatReporter;
import com.bytedance.msdk.support.NetworkUtils;
import com.bytedance.msdk.support.AdSlotManager;
import com.bytedance.msdk.support.PhotoFaceDetector;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.FaceBeanConverter;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.TextStyles;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AppLog;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.wwwWwWWwwwWwW;
import com.bytedance.msdk.support.BitmapFileUtils;
import com.bytedance.msdk.support.FaceScanPresenter;
import com.bytedance.msdk.support.FaceScanListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.ksdzb.bean.face.AgeCameraFaceBean;
import com.talnodex.ksdzb.bean.face.AgeCameraResultBean;
import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;
import com.talnodex.ksdzb.bean.face.BeautyContestFaceBean;
import com.talnodex.ksdzb.bean.face.CommonFaceBean;
import com.talnodex.ksdzb.bean.face.FaceDetectBean;
import com.talnodex.ksdzb.bean.face.FaceDetectRectBean;
import com.talnodex.ksdzb.bean.face.ScanInfo;
import com.talnodex.ksdzb.mvp.view.dialog.FaceErrorDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callback interfaces so the detector, the scan view, the presenters and the ad
 * slot can all call back into this one activity.
 */
public class ScanningActivity extends BaseMvpActivity
        implements FaceScanListener, FaceScanAnimView.AnimationListener,
        PhotoFaceDetector.Callback, AdPresenterCallback {

    /**
     * Intent extra keys. startActivity writes them and readIntent reads them, so a key renamed on
     * one side is silently lost on the other.
     */
    private static final String EXTRA_STATISTIC_PREFIX = "EXTRA_STATISTIC_PREFIX";
    private static final String EXTRA_OUTPUTPATH_YOU = "EXTRA_OUTPUTPATH_YOU";
    private static final String EXTRA_OUTPUTPATH_YOU_NON_CIRCLE = "EXTRA_OUTPUTPATH_YOU_NON_CIRCLE";
    private static final String EXTRA_FROM = "EXTRA_FROM";
    private static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";
    public static final String tag = ScanningActivity.class.getSimpleName();

    @BindView(R2.id.tv_progress) public TextView mTvProgress;
    @BindView(R2.id.progressbar) public ProgressBar mProgressbar;
    @BindView(R2.id.tv_user_txt) public TextView mTvUserTxt;
    @BindView(R2.id.ring_inner) public View mRingInner;
    @BindView(R2.id.ring_outer) public View mRingOuter;
    @BindView(R2.id.face_scan_anim_view) public FaceScanAnimView mScanAnimView;
    @BindView(R2.id.dot_animator_text) public DotAnimationTextView mDotAnimationTextView;

    /**
     * Static, so it is shared by every instance; each readIntent overwrites it, defaulting to 0.
     */
    public static int extraIndex;

    public String fromSource;
    public String statisticPrefix;

    public String action;
    public Bitmap photoBitmap;
    public String outputPath;
    public Bitmap nonCircleBitmap;
    public String outputPathNonCircle;

    public PhotoFaceDetector scanPresenter;
    public FaceScanPresenter faceScanPresenter;

    public boolean isPaused;
    public boolean isBackDialogShowing;

    /**
     * Last percent shown. The animator only feeds it while running, and onAnimationFraction and
     * completion read it as the starting point.
     */
    public int currentProgress;
    public ValueAnimator progressAnimator;
    public boolean animationEnded;
    /**
     * In milliseconds. It is raised to 5000 only when the animator is first built, so it never
     * drops back for that animator.
     */
    public int animationDuration = 2000;
    public int targetProgress;
    /**
     * The progress animator stops at targetProgress (99); this value (100) is shown only once the
     * result page is about to open.
     */
    public int targetProgressValue = 100;

    // Detection result states: 20 = first pass on the photo, 21 = second pass
    private static final int RESULT_ERROR        = 22;
    /**
     * Only this state lets onProgressComplete open the result page.
     */
    private static final int RESULT_SUCCESS      = 23;
    private static final int SCAN_REDETECT_CIRCLE = 21;

    /**
     * Starts at 0, which matches none of the states, so no result page can open before a detection
     * pass has succeeded.
     */
    public int resultState;
    /**
     * Ratio of the px_div_3 dimension to the non-circle bitmap width; for example 360 px over a
     * 1080 px width gives about 0.333.
     */
    public float scaleRatio;
    public CommonFaceBean faceResult;
    public int yOffset;
    public CommonFaceBean detectedFace;
    public FaceDetectRectBean faceDetectRect;
    /**
     * When 1, a successful first pass starts a second pass on circleBitmap instead of succeeding
     * at once.
     */
    public int predictMode;
    public InterstitialAdPresenter adSlot;
    public boolean isDestroyed;
    public ValueAnimator ringAnimator;
    public BaseFaceScanBean faceBean;
    public Bitmap circleBitmap;
    /**
     * Starts true so a completion arriving before the first onPause is acted on.
     */
    public boolean isResumed = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanning;
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this).statusBarView(R.id.tv_item_services_classify).init();
        readIntent();
        mScanAnimView.setAnimationListener(this);
        TextStyles.applyBodyStyle(mDotAnimationTextView);
        // Reports the page view tagged with the function prefix read from the intent just above.
        StatReporter.getInstance().reportEvent("page", new String[]{"page", "page_scanning", "function", statisticPrefix});
        //取照片
        if (!loadBitmaps()) {
            // loadBitmaps has already shown the retake dialog on failure, so setup simply stops
            // here.
            return;
        }
        //检查网络
        if (!NetworkUtils.isNetworkAvailable()) {
            // Passing false makes the dialog's confirm button retry the scan rather than go back
            // to the camera.
            onProgress(false, R.string.error_no_net, R.string.retake, R.string.quit);
            return;
        }
        checkPermissionAndScan();
        AnalyticsEvents.onEvent(statisticPrefix + "Scanning", new String[]{"FunctionEntrance", fromSource});
    }

    public final void onFaceDetected(List<wwwWwWWwwwWwW> faceList) {
        // Anything but exactly one face is an error; two faces or a null list from a failure
        // callback both land here. Because the state is overwritten first, get(0) below is reached
        // only with exactly one face.
        if (faceList == null || faceList.size() != 1)
            resultState = RESULT_ERROR;
        if (resultState == 20) {
            // First pass: the photo's face becomes detectedFace, which is later handed to the
            // result page.
            detectedFace = FaceBeanConverter.fromDetectedFace(faceList.get(0));
            if (detectedFace == null)
                resultState = RESULT_ERROR;
            else if (predictMode == 1) {
                // Leaves resultState at 21 and returns, so success waits for the second pass
                // callback.
                requestDetect(false);
                return;
            } else
                resultState = RESULT_SUCCESS;
        }
        if (resultState == SCAN_REDETECT_CIRCLE) {
            // Second pass result is kept separately in faceResult, and detectedFace from the first
            // pass stays as is.
            faceResult = FaceBeanConverter.fromDetectedFace(faceList.get(0));
            if (faceResult == null) resultState = RESULT_ERROR;
            else resultState = RESULT_SUCCESS;
        }
        if (resultState == RESULT_ERROR) {
            // No dialog is shown on an activity that is already closing.
            if (isFinishing()) return;
            AppLog.debug(tag, "deal detect face error.");
            onProgress(true, R.string.failed_to_perform, R.string.retake, R.string.quit);
        } else if (resultState == RESULT_SUCCESS) {
            if (detectedFace != null)
                showPendingBean();
            if (faceResult != null && mScanAnimView != null)
                onReady2();
            // The progress that ended before the check waits for it.
            if (animationEnded)
                onProgressComplete();
        }
    }

    @Override
    public void onDetectionNotStarted(@NonNull Exception ex) {
        // A detector that never started counts as a failed detection and shows the error dialog.
        onFaceDetected(null);
    }

    @Override
    public void onAdShown(String msg) {}

    @Override
    public void onAdFailed(String scene) {}

    /**
     * Stops ring, dots and scan view but not the progress animator; releaseAnimators is the
     * variant that cancels progress and leaves the ring.
     */
    public final void stopAnimations() {
        if (ringAnimator != null) ringAnimator.cancel();
        if (mDotAnimationTextView != null) mDotAnimationTextView.stop();
        mScanAnimView.stopAnimation();
    }

    public final void startRingAnimation() {
        // Requires both ring views and at most one animator, so repeated scans do not stack
        // rotations.
        if (mRingOuter == null || mRingInner == null || ringAnimator != null) return;
        // A single value animates from 0 to 360, so each second both rings make one full turn, the
        // outer clockwise and the inner the opposite way.
        ringAnimator = ValueAnimator.ofFloat(360f);
        ringAnimator.setDuration(1000);
        ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimator.setRepeatMode(ValueAnimator.RESTART);
        ringAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator anim) {
                float value = (Float) anim.getAnimatedValue();
                mRingOuter.setRotation(value);
                mRingInner.setRotation(-value);
            }
        });
        ringAnimator.start();
    }

    @OnClick(R2.id.fl_back)
    public void onBackClick() {
        // While set, onProgressComplete returns early, so the result page cannot open behind the
        // dialog.
        isBackDialogShowing = true;
        FaceErrorDialog.show(this, R.string.exit_title, R.string.exit_desc, R.string.exit_cancel,
                () -> {
                    isBackDialogShowing = false;
                    // Exit opens the main screen, reports the retention events and closes this
                    // scan.
                    MainActivity.start(ScanningActivity.this);
                    reportExitPopups();
                    finish();
                },
                () -> {
                    isBackDialogShowing = false;
                    // If progress ended while the dialog was up, staying completes it now.
                    if (animationEnded) {
                        onProgressComplete();
                    }
                });
        // Reports as soon as the dialog shows; reportExitPopups clears its stored values
        // afterwards, so the later call on exit only reports values set again in between.
        reportExitPopups();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same confirmation dialog instead of finishing directly.
        onBackClick();
    }

    @Override
    public void onDestroy() {
        // Set before the cancels below, so that no late completion opens the result page. (The
        // progress listener ignores a cancelled run.)
        isDestroyed = true;
        super.onDestroy();
        if (ringAnimator != null) ringAnimator.cancel();
        if (mDotAnimationTextView != null) mDotAnimationTextView.stop();
        if (progressAnimator != null && progressAnimator.isRunning())
            progressAnimator.cancel();
    }

    // Runs detection on the photo (first pass) or on the second bitmap (second pass)
    public final void requestDetect(boolean originUse) {
        // While isPaused is set no request is made, and resultState keeps its previous value.
        if (isPaused) return;
        if (originUse) {
            // The state is set before the async call so the callback knows which pass the faces
            // belong to.
            resultState = 20;
            scanPresenter.detectAsync(photoBitmap);
        } else {
            resultState = SCAN_REDETECT_CIRCLE;
            scanPresenter.detectAsync(circleBitmap);
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // Hands the intent to the instrumentation agent before normal handling.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Stores the new intent so readIntent reads its extras; readIntent also clears
        // animationEnded.
        setIntent(intent);
        readIntent();
    }

    @Override
    public void onPause() {
        isResumed = false;
        // Pausing freezes the progress countdown while the screen is hidden. onProgressComplete
        // only records a completion while not resumed; onResume finishes it.
        if (progressAnimator != null) progressAnimator.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (progressAnimator != null) progressAnimator.resume();
        // Delivers a completion that was recorded while the screen was hidden.
        if (animationEnded) onProgressComplete();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Created here because readIntent calls setAction on it.
        faceScanPresenter = new FaceScanPresenter(this);
        presenters.add(faceScanPresenter);
        scanPresenter = new PhotoFaceDetector();
        scanPresenter.setCallback(this);
        String action = getIntent().getStringExtra("EXTRA_ACTION");
        this.action = action;
        String position;
        // Only the rejuvenation and animal-predict actions get a pre-result ad slot; any other
        // action gets none.
        switch (action) {
            case "ACTION_REJUVENATION_SHUTTER":
                position = "youngface";
                break;
            case "ACTION_ANIMAL_PREDICT":
                position = "AnimalPredict";
                break;
            default:
                position = null;
                break;
        }
        if (!TextUtils.isEmpty(position)) {
            // The slot is registered as a presenter alongside the scan presenter.
            adSlot = AdSlotManager.getInstance().beforeResultSlot(position);
            presenters.add(adSlot);
        }
    }

    /**
     * Visuals and progress start before detection, so the countdown runs while the detector works.
     */
    public final void startScan() {
        mDotAnimationTextView.start();
        mScanAnimView.startAnimation();
        startRingAnimation();
        startProgressAnimation();
        requestDetect(true);
    }

    public final void checkPermissionAndScan() {
        // Checked again here because the error dialog's retry path calls this directly.
        if (!NetworkUtils.isNetworkAvailable()) {
            onProgress(false, R.string.error_no_net, R.string.retake, R.string.quit);
            return;
        }
        startScan();
    }

    public final void onReady2() {}

    public final void openResultPage(boolean locked) {
        // Guards against navigation after onDestroy; locked goes through as navigateToResult's
        // third argument.
        if (isDestroyed) return;
        navigateToResult(this, action, locked, faceBean, outputPathNonCircle,
                isPaused, detectedFace, fromSource, statisticPrefix,
                faceDetectRect, mScanAnimView, extraIndex);
    }

    public final void showPendingBean() {
        if ("ACTION_ANIMAL_PREDICT".equals(action)) {
            bindFaceBean(detectedFace, mScanAnimView);
        }
    }

    @Override
    public void onScanFinish() {
        finish();
    }

    @Override
    public void onProgress(boolean retakeOnConfirm, int msgRes, int okRes, int cancelRes) {
        // Cancelling progress marks the run cancelled, so its end callback will not complete the
        // scan.
        releaseAnimators();
        // The left button (cancelRes) quits to the main screen, the right one (okRes) confirms.
        FaceErrorDialog.show(this, msgRes, cancelRes, okRes,
                () -> {
                    MainActivity.start(ScanningActivity.this);
                },
                () -> {
                    // true sends the user back to take a new photo; false retries scanning with
                    // the same photo.
                    if (retakeOnConfirm) {
                        TakePhotoActivity.doNextStep(ScanningActivity.this, action, fromSource);
                        finish();
                    } else {
                        checkPermissionAndScan();
                    }
                });
    }

    public final void releaseAnimators() {
        if (mDotAnimationTextView != null) mDotAnimationTextView.stop();
        if (mScanAnimView != null) mScanAnimView.stopAnimation();
        if (progressAnimator != null) progressAnimator.cancel();
    }

    @Override
    public void onScanStart() {}

    @Override
    public void onDetectionFailed(@NonNull Exception ex) {
        onFaceDetected(null);
    }

    @Override
    public void onExtraFacesFound(@NonNull List<wwwWwWWwwwWwW> faceResults) {}

    @Override
    public void onResult(BaseFaceScanBean faceBean) {
        // Kept for navigateToResult and drawn on the scan view right away.
        this.faceBean = faceBean;
        bindFaceBean(this.faceBean, mScanAnimView);
    }

    public static void navigateToResult(Activity activity, String action, boolean isPaused,
                                        BaseFaceScanBean faceBean, String circleImagePath,
                                        boolean isPausedState, CommonFaceBean detectedFace,
                                        String fromSource, String statisticPrefix,
                                        FaceDetectRectBean faceDetectRect, FaceScanAnimView mScanAnimView, int extraIndex) {
        // Builds the report for each known action. An unknown action opens nothing, but the
        // activity is still finished at the end.
        switch (action) {
            case "ACTION_ANIMAL_PREDICT":
                // Without the lock flag the first-pass face and its key are used. The bounds-only
                // decode reads the image size without loading pixels, and scale stays 1.0.
                if (!isPausedState) {
                    List<String> images = new ArrayList<>();
                    images.add(circleImagePath);
                    ScanInfo info = new ScanInfo(images);
                    float scale = 1.0f;
                    if (detectedFace != null) {
                        info.setImgKey(detectedFace.getKey());
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(circleImagePath, opts);
                    }
                    AnimalPredictReportActivity.startActivity(activity, detectedFace, info, scale, fromSource, statisticPrefix, isPaused);
                } else {
                    // scale comes from faceBean when present
                    List<String> images = new ArrayList<>();
                    images.add(circleImagePath);
                    float scale = 1.0f;
                    ScanInfo info = new ScanInfo(images);
                    CommonFaceBean rectFace = null;
                    // With the lock flag the face comes from faceBean, which is cast to
                    // AgeCameraFaceBean. Its image scale is used as the report scale and as both
                    // axis scales for the rebuilt face rect.
                    if (faceBean != null) {
                        AgeCameraFaceBean ageBean = (AgeCameraFaceBean) faceBean;
                        scale = ageBean.getImgScale();
                        info.setImgKey(ageBean.getKey());
                        rectFace = FaceBeanConverter.fromContour(
                                ageBean.getFaceContour(), ageBean.getRoll_angle(),
                                ageBean.getImgScale(), ageBean.getImgScale());
                    }
                    AnimalPredictReportActivity.startActivity(activity, rectFace, info, scale, fromSource, statisticPrefix, isPaused);
                }
                break;
            case "ACTION_REJUVENATION_SHUTTER":
                List<String> paths = new ArrayList<>();
                paths.add(circleImagePath);
                ScanInfo scanInfo = new ScanInfo(paths);
                // The rejuvenation report gets an empty image key; ageResult stays null when no
                // face bean has arrived.
                scanInfo.setImgKey("");
                AgeCameraResultBean ageResult = null;
                if (faceBean != null) {
                    ageResult = FaceBeanConverter.toAgeResult(
                            (AgeCameraFaceBean) faceBean, null);
                    ageResult.setType(9);
                }
                RejuvenationReportActivity.startActivity(activity, ageResult, scanInfo, fromSource, statisticPrefix, isPaused);
                break;
            case "ACTION_EMOTION":
                EmotionEditActivity.startActivity(activity, circleImagePath, extraIndex, fromSource, isPaused);
                break;
        }
        // Always finishes the caller, so back from the report does not return to scanning.
        activity.finish();
    }

    public final void readIntent() {
        Intent intent = getIntent();
        action = intent.getStringExtra("EXTRA_ACTION");
        fromSource = intent.getStringExtra(EXTRA_FROM);
        intent.getBooleanExtra(EXTRA_LOCK_FUN, false);
        statisticPrefix = intent.getStringExtra(EXTRA_STATISTIC_PREFIX);
        outputPath = intent.getStringExtra(EXTRA_OUTPUTPATH_YOU);
        outputPathNonCircle = intent.getStringExtra(EXTRA_OUTPUTPATH_YOU_NON_CIRCLE);
        // Missing index defaults to 0.
        extraIndex = intent.getIntExtra("extra_index", 0);
        // Cleared so a completion from an earlier intent does not open the result page for a new
        // one.
        animationEnded = false;
        // faceScanPresenter is created in initPresenters, which must run before this.
        faceScanPresenter.setAction(action);
    }

    public final boolean loadBitmaps() {
        try {
            // Animal predict decodes with the platform decoder; other actions go through
            // BitmapFileUtils.
            if (TextUtils.equals(action, "ACTION_ANIMAL_PREDICT")) {
                photoBitmap = BitmapFactory.decodeFile(outputPath);
                nonCircleBitmap = BitmapFactory.decodeFile(outputPathNonCircle);
            } else {
                photoBitmap = BitmapFileUtils.decodeFile(outputPath);
                nonCircleBitmap = BitmapFileUtils.decodeFile(outputPathNonCircle);
            }
            // A missing or recycled bitmap jumps to the catch block, which shows the retake dialog
            // and returns false.
            if (photoBitmap == null || photoBitmap.isRecycled() || nonCircleBitmap == null || nonCircleBitmap.isRecycled()) {
                throw new Exception("get image error");
            }
            // Fits the non-circle bitmap to the dimension's width; for example 360 px over a 1080
            // px width gives a ratio of 0.333.
            scaleRatio = getResources().getDimension(R.dimen.px_div_3) / (nonCircleBitmap.getWidth() * 1f);
            Bitmap scaled = scaleBitmap(nonCircleBitmap, scaleRatio);
            // Half the height surplus of the scaled image, mapped back to source pixels. For a
            // 360x480 scaled image: (480 - 360) / 2 = 60 in integer math, and 60 / 0.333 gives
            // 180.
            yOffset = (int) (((scaled.getHeight() - scaled.getWidth()) / 2) / scaleRatio);
            mScanAnimView.setImageBitmap(scaled);
            return true;
        } catch (Exception ex) {
            onProgress(true, R.string.failed_to_perform, R.string.retake, R.string.quit);
            return false;
        }
    }

    public final Bitmap scaleBitmap(Bitmap source, float scale) {
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Filtering is on, so downscaled images are smoothed.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    public void onFacesFound(@NonNull List<wwwWwWWwwwWwW> faceResults) {
        // Results are dropped while isPaused is set, leaving resultState unchanged.
        if (isPaused) return;
        onFaceDetected(faceResults);
    }

    public final void startProgressAnimation() {
        // The animator is built once. Later calls restart it with the same listeners and duration,
        // from 0 again.
        if (progressAnimator == null) {
            if (!faceScanPresenter.isFastNetwork()) {
                // On a slow network, progress runs over 5 s instead of
                // the default 2 s.
                animationDuration = 5000;
            }
            // Runs from 0 to 99 so the bar never shows 100 until completion sets it.
            targetProgress = 99;
            progressAnimator = ValueAnimator.ofInt(targetProgress);
            progressAnimator.setDuration((long) animationDuration);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator anim) {
                    // Values are taken only while running, so a cancelled run does not overwrite
                    // the shown progress.
                    if (progressAnimator != null && progressAnimator.isRunning()) {
                        currentProgress = (int) anim.getAnimatedValue();
                    }
                    if (mTvProgress != null) {
                        mTvProgress.setText(currentProgress + "%");
                        mProgressbar.setProgress(currentProgress);
                    }
                }
            });
            progressAnimator.addListener(new Animator.AnimatorListener() {
                // Android calls onAnimationCancel before onAnimationEnd, so this flag stops a
                // cancelled run from completing. onAnimationStart clears it so a restarted run can
                // complete.
                private boolean cancelled;
                public void onAnimationStart(Animator anim) {
                    cancelled = false;
                }
                public void onAnimationEnd(Animator anim) {
                    if (cancelled) return;
                    animationEnded = true;
                    onProgressComplete();
                }
                public void onAnimationCancel(Animator anim) {
                    cancelled = true;
                }
                public void onAnimationRepeat(Animator anim) {
                }
            });
        }
        progressAnimator.start();
    }

    public final void reportExitPopups() {
        // The guide event is sent only for the rejuvenation action, but the stored value is
        // cleared for every action so it is reported at most once.
        String dialogStyle = AppConfig.getGuideSex();
        if (!TextUtils.isEmpty(dialogStyle)) {
            if (TextUtils.equals(action, "ACTION_REJUVENATION_SHUTTER")) {
                AnalyticsEvents.onEvent("HomePageKidPopupResult", new String[]{
                        "firstin",
                        !AppConfig.takeKidGuideFirstShowFlag() ? "UnFirstin" : "firstin",
                        "success", "false",
                        "dialogStyle", dialogStyle
                });
            }
            AppConfig.setGuideSex("");
        }
        String retentionInfo = AppConfig.getAppRetainInfo();
        if (!TextUtils.isEmpty(retentionInfo)) {
            // Needs exactly two parts, show count then item; for example "a&b" reports a and b.
            // Any other shape is dropped, and the stored value is cleared either way.
            String[] parts = retentionInfo.split("&");
            if (parts != null && parts.length == 2) {
                AnalyticsEvents.onEvent("APPExitRetentionPopupResult", new String[]{
                        "PopupShowCount", parts[0],
                        "RetentionfunctionItem", parts[1],
                        "success", "false"
                });
            }
            AppConfig.setAppRetainInfo("");
        }
    }

    @Override
    public void onProgressComplete() {
        // Completion is ignored once destroyed. While not resumed it is only recorded, and
        // onResume calls this again.
        if (isDestroyed) return;
        // Recorded before the checks below, so onResume and the back dialog's cancel can complete
        // the scan later.
        animationEnded = true;
        if (!isResumed) return;
        if (isBackDialogShowing) return;
        // The result page opens only once the face check has passed.
        if (resultState != RESULT_SUCCESS) return;
        // The lock flag is read again from the current intent and passed on as the locked
        // argument.
        boolean isDiffFlavor = getIntent().getBooleanExtra(EXTRA_LOCK_FUN, false);
        currentProgress = targetProgressValue;
        mTvProgress.setText(targetProgressValue + "%");
        mProgressbar.setProgress(currentProgress);
        // Stops the looping visuals before leaving; the progress animator has already ended or
        // been cancelled.
        stopAnimations();
        openResultPage(isDiffFlavor);
    }

    @Override
    public void onAnimationFraction(float fraction) {
        Log.v("tests", "fraction:" + fraction);
        // The scan view now drives progress, so the timed animator is cancelled; its end callback
        // is then ignored.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // Moves from the current value toward 100 by the fraction; with currentProgress 40 and
        // fraction 0.5 it gives 30 + 40 = 70.
        int progress = (int) ((targetProgressValue - currentProgress) * fraction) + currentProgress;
        mTvProgress.setText(progress + "%");
        mProgressbar.setProgress(progress);
    }

    /**
     * Writes the extras readIntent reads; the isPaused argument is stored as the lock flag.
     */
    public static void startActivity(Activity activity, String action, String circleImagePath,
                                    String circleNormalImagePath, String fromSource,
                                    String statisticPrefix, boolean isPaused, int extraIndex) {
        Intent intent = new Intent(activity, ScanningActivity.class);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra(EXTRA_OUTPUTPATH_YOU, circleImagePath);
        intent.putExtra(EXTRA_OUTPUTPATH_YOU_NON_CIRCLE, circleNormalImagePath);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefix);
        intent.putExtra(EXTRA_LOCK_FUN, isPaused);
        intent.putExtra("extra_index", extraIndex);
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoad(String adId) {}

    /**
     * The CommonFaceBean branch uses the raw scaleRatio plus yOffset. The others divide by the
     * presenter's scale, and a bean of none of these types (or null) draws nothing.
     */
    public final void bindFaceBean(BaseFaceScanBean bean, FaceScanAnimView animView) {
        if (bean instanceof FaceDetectBean) {
            FaceDetectBean faceDetectBean = (FaceDetectBean) bean;
            animView.setScaleRatio(computeScaleRatio());
            animView.setFaceDetectBean(faceDetectBean);
        } else if (bean instanceof AgeCameraFaceBean) {
            AgeCameraFaceBean ageBean = (AgeCameraFaceBean) bean;
            animView.setScaleRatio(computeScaleRatio());
            animView.setAgeCameraFaceBean(ageBean);
        } else if (bean instanceof CommonFaceBean) {
            CommonFaceBean commonBean = (CommonFaceBean) bean;
            animView.setScaleRatio(scaleRatio);
            animView.setmYOffsetDis(yOffset);
            animView.setCommonFaceBean(commonBean);
        } else if (bean instanceof BeautyContestFaceBean) {
            BeautyContestFaceBean beautyBean = (BeautyContestFaceBean) bean;
            animView.setScaleRatio(computeScaleRatio());
            animView.setFaceContour(beautyBean.getFaceContour());
        }
    }

    public final float computeScaleRatio() {
        // For example 0.333 over a presenter scale of 0.5 gives about 0.667; a scale of 0 yields
        // infinity, since float division does not throw.
        return scaleRatio / faceScanPresenter.getScale();
    }

}
