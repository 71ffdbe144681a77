/*
 * A camera screen that shows a live, beautified preview, takes or picks a photo and hands it to a
 * next screen chosen by an ACTION_* string. The static launchers put the action, source,
 * statistics prefix, lock flag and index into the intent; isVideoTabActive copies them into
 * fields, or, for home-page matting and emotion launches, goes straight to the album and finishes.
 * initViews sizes the face box, builds CameraConfig and CameraPreviewPresenter and wires the
 * TextureView, while onResume starts the preview when CAMERA is granted and otherwise runs the
 * permission prompts. Shots arrive through onPhotoSaved and album picks through onActivityResult;
 * both end in doNextStep, which opens an editor, adjust or scanning page and finishes this one. A
 * light sensor fades a low-light tip in and out, back goes through an exit ad, and analytics
 * events are logged along the way.
 */
package com.components;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.FaceFunction;
import com.bytedance.msdk.support.WWWWwwWwWWwWw;
import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.StatReporter;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.CapturedFrameCallback;
import com.bytedance.msdk.support.AdSlotManager;
import com.bytedance.msdk.support.PhotoCapturePresenter;
import com.bytedance.msdk.support.CameraPermissionRequestEvent;
import com.bytedance.msdk.support.AdPresenterCallback;
import com.bytedance.msdk.support.InterstitialAdPresenter;
import com.bytedance.msdk.support.DeferredTask;
import com.bytedance.msdk.support.wWWwWwWwwWwWW;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.TakePhotoView;
import com.bytedance.msdk.support.AppPreferences;
import com.bytedance.msdk.support.CameraPreviewPresenter;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.FaceDataFolder;
import com.bytedance.msdk.support.FaceFunctionCatalog;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.CameraConfig;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.PreviewSession;
import com.bytedance.msdk.support.PermissionHelper;
import com.cgfay.camera.model.AspectRatio;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.utils.Accelerometer;
import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;
import com.talnodex.ksdzb.bean.face.FaceDetectRectBean;
import com.talnodex.ksdzb.bean.face.FaceRectBean;
import com.talnodex.ksdzb.mvp.view.dialog.CameraPermissionTipDialog;
import com.talnodex.ksdzb.mvp.view.dialog.PermissionDescFragment;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the TakePhotoView for its presenters, as the AdPresenterCallback whose three ad
 * callbacks do nothing, and as the change listener of seekBarBeauty.
 */
public class TakePhotoActivity extends BaseMvpActivity implements TakePhotoView, AdPresenterCallback,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so it is shared by every instance of this page. initViews replaces it; each page's
     * onDestroy stops the one it started and clears the field only while it still holds that one.
     */
    public static Accelerometer accelerometer;

    /**
     * Set together with the static field in initViews. It stays null when isVideoTabActive makes
     * initViews return early, so onDestroy then has nothing to stop.
     */
    private Accelerometer ownAccelerometer;

    /**
     * Request code for the WRITE_EXTERNAL_STORAGE request made from the tip dialog. In
     * onRequestPermissionsResult a grant under this code opens the album and a refusal finishes
     * the page.
     */
    public static int cameraPermissionRequestCode = 100;

    /**
     * Both are filled from the launch intent in isVideoTabActive. statisticPrefix is put in front
     * of event names, e.g. Emoji plus TakePhoto gives EmojiTakePhoto.
     */
    public String fromSource;
    public String statisticPrefix;

    /**
     * True selects the AllShoot* event names over the SingleShoot* ones and is handed on to
     * PhotoAdjustActivity.
     */
    public boolean fromCamera;

    /**
     * Read from EXTRA_LOCK_FUN with a default of false. It is only forwarded to the editor, adjust
     * and scanning pages.
     */
    public boolean lockFun;

    /**
     * Set by every onActivityResult. The next onResume that still finds the camera denied shows
     * the tip dialog instead of a fresh system request, then clears this flag.
     */
    public boolean needsRefresh;

    /**
     * Set after the storage grant opens the album. The onResume that follows the album then skips
     * one round of camera prompting and clears the flag.
     */
    public boolean cameraPermissionGranted;

    /**
     * Fetched on each onResume and null until the first one, hence the null checks in onPause and
     * onDestroy.
     */
    public SensorManager sensorManager;

    /**
     * Rebuilt on each onResume against mFrameLightTip's alpha. setFlashlightFade starts them and
     * onDestroy cancels them.
     */
    public ObjectAnimator lightFadeInAnimator;
    public ObjectAnimator lightFadeOutAnimator;

    @BindView(R2.id.front_pannel)
    public View topPannel;

    @BindView(2131296468)
    public View containerGroup;
    @BindView(R2.id.btn_group)
    public TextView tvGroup;
    @BindView(R2.id.group_line)
    public View groupLine;

    @BindView(2131296469)
    public View containerLine;

    @BindView(R2.id.btn_sigle)
    public TextView tvSigle;
    @BindView(R2.id.single_line)
    public View singleLine;

    @BindView(R2.id.mask)
    public ImageView mMaskView;

    public int activeColor;
    public int inactiveColor;
    public int inactiveLineColor;

    /**
     * True while CameraPermissionTipDialog is up, so onResume does not start another camera prompt
     * over it.
     */
    public boolean permissionTipShowing;

    @BindView(R2.id.layout_face_scan)
    public RelativeLayout mLayoutFaceScan;
    @BindView(R2.id.layout_face_scan_left)
    public RelativeLayout mLayoutFaceScanLeft;
    @BindView(R2.id.layout_face_scan_right)
    public RelativeLayout mLayoutFaceScanRight;
    @BindView(R2.id.layout_face_scan_top)
    public RelativeLayout mLayoutFaceScanTop;
    @BindView(R2.id.camera_bg)
    public View mCameraBg;
    @BindView(R2.id.camera_preview)
    public TextureView mCameraPreview;

    @BindView(R2.id.bcamera_btn_back)
    public ImageView mBtnBack;
    @BindView(R2.id.bcamera_btn_flash)
    public ImageView mBtnFlash;
    @BindView(R2.id.bcamera_btn_reverse)
    public ImageView mBtnReverseCamera;
    @BindView(R2.id.bcamera_btn_gallery)
    public ImageView mBtnGallery;
    @BindView(R2.id.bcamera_take_photo)
    public ImageView mBtnTakePhoto;
    @BindView(R2.id.dashed_cross)
    public ImageView mDashedCross;
    @BindView(R2.id.img_last_photo)
    public RoundSketchImageView ivLstPhoto;
    @BindView(R2.id.tv_tip)
    public TextView mTvTip;
    @BindView(R2.id.layout_loading)
    public View mLoadingView;

    @BindView(R2.id.mask_view)
    public View mPureMask;
    @BindView(R2.id.tv_user_txt)
    public TextView mTvUserTxt;
    @BindView(R2.id.frame_light_tip)
    public TextView mFrameLightTip;
    @BindView(R2.id.img_take_guide)
    public ImageView mIvTakeGuide;
    @BindView(R2.id.img_last_tips)
    public ImageView mIvLastTips;
    @BindView(R2.id.seekBar_beauty)
    public SeekBar seekBarBeauty;

    /**
     * Loaded in initViews from MMKV key KEY_FACE_IMG_PATH, except for matting. It feeds the
     * thumbnail and openScanningPageWithFace.
     */
    public String lastFacePath;

    /**
     * Created in initViews and set to null in onDestroy after the camera is closed and released,
     * which is why several callbacks check it for null.
     */
    public CameraPreviewPresenter takePhotoPresenter;
    public CameraConfig cameraConfig;

    public int maxWidthPx;
    public int faceScanHeight;
    public int faceScanTopHeight;

    public CameraPermissionTipDialog permissionTipDialog;

    /**
     * Screen-space rectangle of the face box, set by computePreviewRect.
     */
    public Rect previewRect;

    /**
     * Set by doNextStep just before it opens PhotoAdjustActivity. onDestroy then clears it instead
     * of calling setOpenedFull(false) on FaceFunctionCatalog.
     */
    public boolean initCameraPreview;

    /**
     * Time of the last accepted camera switch in milliseconds. Because it starts at 0, the first
     * tap always passes the 500 ms gap.
     */
    public long lastClickTime;

    /**
     * Created in initPresenters. It saves captured bitmaps and returns saved face data for
     * openScanningPageWithFace.
     */
    public PhotoCapturePresenter cameraPreview;
    /**
     * Executed after any result with request code 4008, in both onActivityResult and
     * onRequestPermissionsResult, when it is not null.
     */
    public DeferredTask beautyCallbackHolder;

    /**
     * One of the ACTION_* keys from EXTRA_ACTION. The string switches below need isVideoTabActive
     * to have set it first.
     */
    public String action;

    /**
     * The camera-back ad slot from AdSlotManager. It is preloaded in initPresenters and shown from
     * onBackClick.
     */
    public InterstitialAdPresenter adPresenter;

    /**
     * When fromCamera is true, the action is replaced with ACTION_TAKE_PHOTO. Unlike the other
     * launchers, this one takes statisticPrefix and disableRetainDialog from the caller. Every
     * launcher here except start sets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Activity activity, String action, boolean fromCamera, String fromSource,
                                        boolean disableRetainDialog, String statisticPrefix, boolean lockFun) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", fromCamera ? "ACTION_TAKE_PHOTO" : action);
        intent.putExtra("EXTRA_FROM_CAMERA", fromCamera);
        intent.putExtra("EXTRA_FROM", fromSource);
        intent.putExtra("EXTRA_DISABLE_RETAIN_DIALOG", disableRetainDialog);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", statisticPrefix);
        intent.putExtra("EXTRA_LOCK_FUN", lockFun);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Built like the launcher above but without the retain and lock extras. The prefix is
     * getStatisticName applied to the action as passed.
     */
    public static void startActivity(Activity activity, String action, boolean fromCamera, String fromSource) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", fromCamera ? "ACTION_TAKE_PHOTO" : action);
        intent.putExtra("EXTRA_FROM_CAMERA", fromCamera);
        intent.putExtra("EXTRA_FROM", fromSource);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", TakePhotoActivity.getStatisticName(action));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Takes a Context, so it can start the page from outside an activity, which requires
     * FLAG_ACTIVITY_NEW_TASK. EXTRA_FROM_CAMERA is left out and reads as false.
     */
    public static void startActivity(Context context, String action, String from, boolean isLockFunction) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFunction);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", getStatisticName(action));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Adds EXTRA_FROM_HOMEPAGE. With ACTION_MATTING or ACTION_EMOTION and true here,
     * isVideoTabActive opens the album at once and finishes this page.
     */
    public static void startActivity(Context context, String action, String from, boolean isLockFunction, boolean isFromHomePage) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFunction);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", isFromHomePage);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", getStatisticName(action));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Fixed to ACTION_MATTING. extra_index carries the chosen item into openAlbum, doNextStep and
     * the scanning page.
     */
    public static void startMattingActivity(Context context, int index, String from, boolean isLockFunction, boolean isFromHomePage) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", "ACTION_MATTING");
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", getStatisticName("ACTION_MATTING"));
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFunction);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", isFromHomePage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Fixed to ACTION_EMOTION; otherwise built like startMattingActivity.
     */
    public static void startEmotionActivity(Context context, int index, String from, boolean isLockFunction, boolean isFromHomePage) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", "ACTION_EMOTION");
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", getStatisticName("ACTION_EMOTION"));
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFunction);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", isFromHomePage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP is added, so activities above an existing instance of this page in
     * the target task are removed.
     */
    public static void startWithAction(Activity activity, String action, String from) {
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", getStatisticName(action));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }


    /**
     * General launcher that carries an index for any action, with the prefix taken from
     * getStatisticName.
     */
    public static void startActivity(Context context, int index, String action, String from, boolean isLockFunction, boolean isFromHomePage) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("extra_index", index);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_LOCK_FUN", isLockFunction);
        intent.putExtra("EXTRA_FROM_HOMEPAGE", isFromHomePage);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", getStatisticName(action));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Opens the camera again for the action, e.g. to retake the photo from a result page.
     */
    public static void start(Activity activity, String action, String from) {
        // Has no FLAG_ACTIVITY_NEW_TASK, so the page opens in the caller's task.
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra("EXTRA_ACTION", action);
        intent.putExtra("EXTRA_FROM", from);
        intent.putExtra("EXTRA_STATISTIC_PREFIX", getStatisticName(action));
        activity.startActivity(intent);
    }

    /**
     * Next step after a failed face scan: shoot a new photo for the same action.
     */
    public static void doNextStep(Activity activity, String action, String from) {
        start(activity, action, from);
    }

    /**
     * Emoji template index: the album for emotion, straight away when fromHomePage.
     */
    public static void startTakePhotoForEmotion(Context context, int index, String from, boolean isLockFunction, boolean isFromHomePage) {
        startEmotionActivity(context, index, from, isLockFunction, isFromHomePage);
    }

    /**
     * Cut-out material index: the album for matting, straight away when fromHomePage.
     */
    public static void startTakePhotoForMaterial(Context context, int index, String from, boolean isLockFunction, boolean isFromHomePage) {
        startMattingActivity(context, index, from, isLockFunction, isFromHomePage);
    }

    /**
     * Opens the emotion maker for the unlocked template index.
     */
    public static void launch(Context context, int index, String from, boolean isLockFunction, boolean isFromHomePage) {
        startEmotionActivity(context, index, from, isLockFunction, isFromHomePage);
    }

    /**
     * The functionItem statistics name of an ACTION_* key; any other name is returned as it is.
     */
    public static String getFunctionItem(String name) {
        // A null name skips the lookup and returns null. For example, ACTION_MATTING gives PS, and
        // an unknown key gets null from getFunctionName, so the key itself comes back.
        String item = name == null ? null : getFunctionName(name);
        return item != null ? item : name;
    }

    public static boolean isAnimalPredict(String action) {
        // TextUtils.equals treats a null action as no match, so this returns false rather than
        // throwing.
        return TextUtils.equals(action, "ACTION_ANIMAL_PREDICT");
    }

    /**
     * 功能类型
     */
    public static String getFunctionName(String action) {
        // Unknown keys leave the result null. The string switch needs a non-null action.
        String functionNameType = null;
        switch (action) {
            case "ACTION_REJUVENATION_SHUTTER":
                functionNameType = "Rejuvenation";
                break;
            case "ACTION_ANIMAL_PREDICT":
                functionNameType = "AnimalPredict";
                break;
            case "ACTION_MATTING":
                functionNameType = "PS";
                break;
            case "ACTION_TAKE_PHOTO":
                functionNameType = "takePhoto";
                break;
            case "ACTION_EMOTION":
                functionNameType = "Emotion";
                break;
        }
        return functionNameType;
    }

    public static String getStatisticName(String action) {
        // Unknown keys yield the text null rather than a null reference, so an event name built
        // from it becomes e.g. nullTakePhoto.
        String statisticName = "null";
        switch (action) {
            case "ACTION_REJUVENATION_SHUTTER":
                statisticName = "Rej";
                break;
            case "ACTION_ANIMAL_PREDICT":
                statisticName = "AnimalP";
                break;
            case "ACTION_MATTING":
                statisticName = "PS";
                break;
            case "ACTION_TAKE_PHOTO":
                statisticName = "Camera";
                break;
            case "ACTION_EMOTION":
                statisticName = "Emoji";
                break;
        }
        return statisticName;
    }

    @Override
    public void initViews() {

        // isVideoTabActive must run first. It fills action and the other fields from the intent,
        // and returns true after handing home-page matting or emotion launches to the album, so no
        // camera is set up.
        if (isVideoTabActive()) {
            return;
        }

        // Sizes the face box and the preview before anything is shown.
        computeLayoutSizes();

        accelerometer = new Accelerometer(this);
        ownAccelerometer = accelerometer;
        accelerometer.start();

        // 11 is one of the five codes that map to string_take_photo_man_ji.
        String title = getTitleForAction(11);
        mTvTip.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTip, View.VISIBLE);
        mTvTip.setText(title);

        // The low-light tip starts fully transparent, which setFlashlightFade relies on, since it
        // fades in only from exactly 0.
        mFrameLightTip.setAlpha(0.0f);
        // For matting, this hides the face box and the tip that was just made visible.
        hideFaceScanViews();

        // The 4:3 ratio matches the preview view sized in computeLayoutSizes, where the height is
        // screen width divided by 0.75.
        cameraConfig = new CameraConfig();
        cameraConfig.setAspectRatio(AspectRatio.RATIO_4_3);
        cameraConfig.setCountdownEnabled(false);
        PreviewSession previewSession = cameraConfig.previewSession;
        previewSession.beautyIntensity = 0.5f;
        previewSession.complexionIntensity = 0.5f;
        previewSession.faceLift = 1.0f;
        previewSession.faceShave = 1.0f;
        previewSession.faceNarrow = 0.5f;
        previewSession.chinIntensity = 0.5f;
        previewSession.foreheadIntensity = 1.0f;
        // These fields are read when a frame arrives, not now, so the cameraPreview from
        // initPresenters and the camera facing at capture time are used.
        cameraConfig.filter = new CapturedFrameCallback() {
            @Override
            public void onFrameCaptured(Bitmap bitmap) {
                cameraPreview.savePhoto(bitmap, takePhotoPresenter.isFrontCamera());
            }
        };

        // attachActivity ties the presenter to this page before any surface callback can reach it.
        takePhotoPresenter = new CameraPreviewPresenter(cameraConfig);
        takePhotoPresenter.attachActivity(this);

        // The listener is attached after setProgress, so the starting intensity stays at the 0.5
        // set above rather than the value onProgressChanged would compute.
        seekBarBeauty.setProgress(seekBarBeauty.getMax()/2);
        seekBarBeauty.setOnSeekBarChangeListener(this);

        // The preview draws into the TextureView's surface. The presenter gets the surface when it
        // becomes available and each new size as its viewport.
        mCameraPreview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                takePhotoPresenter.sendSurfaceTexture(surfaceTexture);
                takePhotoPresenter.sendViewport(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                takePhotoPresenter.sendViewport(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                // takePhotoPresenter may already be null after onDestroy.
                if (takePhotoPresenter != null)
                    takePhotoPresenter.releaseRenderer();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        // Matting never shows the last-photo thumbnail. Other actions show it only when the stored
        // path decodes to a bitmap; a failed decode leaves the views as laid out.
        if (!TextUtils.equals(action, "ACTION_MATTING")) {
            lastFacePath = MMKV.mmkvWithID("MMKV_ID_FACE_DATA").decodeString("KEY_FACE_IMG_PATH");
            if (TextUtils.isEmpty(lastFacePath)) {
                ivLstPhoto.setVisibility(View.INVISIBLE);
                mIvLastTips.setVisibility(View.GONE);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(lastFacePath);
                if (bitmap != null) {
                    ivLstPhoto.setVisibility(View.VISIBLE);
                    ivLstPhoto.setRadius(ScreenUtils.dpToPx(6.0f));
                    ivLstPhoto.setImageBitmap(bitmap);
                    mIvLastTips.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ivLstPhoto.setVisibility(View.INVISIBLE);
            mIvLastTips.setVisibility(View.GONE);
        }

        AnalyticsEvents.onEvent(statisticPrefix + "TakePhoto", new String[]{"FunctionEntrance", fromSource});

        // Runs once the main queue goes idle after setup. Returning false removes the handler, so
        // it fires a single time.
        Looper.myQueue().addIdleHandler(() -> {
            if (!PermissionHelper.isNotGranted("android.permission.CAMERA")) {
                showPreviewWithFade();
            }
            playTipAnimation();
            return false;
        });

        // The take-photo guide keeps animating on each visit until markTakePhotoGuideShown is
        // called from the shutter click.
        if (AppConfig.isFirstShowTakePhotoGuide()) {
            showGuide(mIvTakeGuide);
        } else {
            hideGuide(mIvTakeGuide);
        }

        StatReporter.getInstance().reportEvent("page", new String[]{"page", "page_camera", "function", getStatisticName(action)});
    }

    public void showGuide(View guide) {
        // The background must be an AnimationDrawable, or the cast throws. A null background only
        // skips the animation.
        AnimationDrawable drawable = (AnimationDrawable) guide.getBackground();
        if (drawable != null) drawable.start();
        guide.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(guide, View.VISIBLE);
    }

    public void hideGuide(View guide) {
        AnimationDrawable drawable = (AnimationDrawable) guide.getBackground();
        if (drawable != null) drawable.stop();
        guide.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(guide, View.GONE);
    }

    /**
     * Fallback dialog after the camera was refused, with three outcomes. Confirm goes to the
     * album, first requesting storage with cameraPermissionRequestCode if it is missing; dismiss
     * closes the page; cancel asks for the camera again.
     */
    public final void showCameraPermissionTip() {
        permissionTipShowing = true;
        permissionTipDialog = CameraPermissionTipDialog.show(TakePhotoActivity.this);
        permissionTipDialog.setListener(new CameraPermissionTipDialog.TipListener() {
            @Override
            public void onConfirm() {
                permissionTipShowing = false;
                if (PermissionHelper.isNotGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    PermissionHelper.request(TakePhotoActivity.this, cameraPermissionRequestCode, "android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    openAlbum();
                }
                AnalyticsEvents.onEvent("CameraSelfPopupClick",
                        new String[]{"functionItem", getFunctionName(action), "clickedButton", "toAlbum"});
            }

            @Override
            public void onDismiss() {
                AnalyticsEvents.onEvent("CameraSelfPopupClose",
                        new String[]{"functionItem", getFunctionName(action)});
                permissionTipShowing = false;
                finish();
            }

            @Override
            public void onCancel() {
                permissionTipShowing = false;
                showCameraPopupShow();
                AnalyticsEvents.onEvent("CameraSelfPopupClick",
                        new String[]{"functionItem", getFunctionName(action), "clickedButton", "toGrant"});
            }
        });
        AnalyticsEvents.onEvent("CameraSelfPopupShow",
                new String[]{"functionItem", getFunctionName(action)});
    }

    /**
     * Does nothing once CAMERA is granted. When wWWwWwWwwWwWW.WwwWWwWW() is true,
     * PermissionDescFragment comes first: its confirm leads to the system request and its cancel
     * to the tip dialog.
     */
    public final void checkCameraPermission() {
        if (!PermissionHelper.isNotGranted("android.permission.CAMERA")) {
            return;
        }
        if (wWWwWwWwwWwWW.WwwWWwWW()) {
            PermissionDescFragment permissionDescFragment = PermissionDescFragment.show(this);
            permissionDescFragment.setListener(new PermissionDescFragment.PermissionDescListener() {
                @Override
                public void onConfirm() {
                    showCameraPopupShow();
                }

                @Override
                public void onCancel() {
                    showCameraPermissionTip();
                }
            });
        } else {
            showCameraPopupShow();
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
        // Both presenters join the list passed in. The ad is preloaded here at setup, ahead of any
        // onBackClick.
        cameraPreview = new PhotoCapturePresenter(this);
        presenters.add(cameraPreview);

        adPresenter = AdSlotManager.getInstance().insCameraBackSlot(FaceFunction.getCurrent());
        presenters.add(adPresenter);
        adPresenter.preload((Activity) this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void pauseCamera() {
        // The presenter is null after onDestroy, hence the check.
        if (takePhotoPresenter != null) {
            takePhotoPresenter.pauseCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitleText();
        // Hiding the preview on every resume makes showPreviewWithFade fade it in again, because
        // it only animates a view that is not visible.
        if (mCameraPreview != null) {
            mCameraPreview.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mCameraPreview, View.GONE);
        }
        updateFlashIcon();
        // When the camera is not granted and no tip is up, three cases apply. Just after the
        // storage grant, prompting is skipped once. After returning from another activity, the tip
        // is shown. Otherwise checkCameraPermission runs.
        if (!PermissionHelper.isNotGranted("android.permission.CAMERA")) {
            showPreviewWithFade();
        } else if (!permissionTipShowing) {
            if (!cameraPermissionGranted) {
                if (!needsRefresh) {
                    checkCameraPermission();
                } else {
                    showCameraPermissionTip();
                    needsRefresh = false;
                }
            } else {
                cameraPermissionGranted = false;
            }
        }

        // New animators are made on each resume. The light listener is registered here and
        // unregistered in onPause, so readings arrive only while the page is in front.
        lightFadeInAnimator = ObjectAnimator.ofFloat(mFrameLightTip, "alpha", 0, 1);
        lightFadeOutAnimator = ObjectAnimator.ofFloat(mFrameLightTip, "alpha", 1, 0);
        sensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Devices without a light sensor never show the low-light tip.
        if (lightSensor != null)
            sensorManager.registerListener(lightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);

        createFaceDataDir();
    }

    public final void updateTitleText() {
        // Falls back to findViewById when the bound field is null.
        if (mTvUserTxt == null) {
            mTvUserTxt = findViewById(R.id.tv_user_txt);
        }
        switch (action) {
            case "ACTION_REJUVENATION_SHUTTER":
                mTvUserTxt.setText(getString(R.string.string_take_photo_rejuvenation));
                break;
            case "ACTION_ANIMAL_PREDICT":
                mTvUserTxt.setText(R.string.string_take_photo_animal);
                break;
            default:
                mTvUserTxt.setText(R.string.string_self_photo_mood);
                break;
        }
    }

    public final void showPreviewWithFade() {
        // startPreview runs on every call, even when the view is already showing; only the fade is
        // guarded.
        if (takePhotoPresenter != null){
            takePhotoPresenter.startPreview();
        }

        if (mCameraPreview != null && mCameraPreview.getVisibility() != View.VISIBLE) {
            mCameraPreview.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mCameraPreview, View.VISIBLE);
            // The preview fades from 0 to 1 over 1000 ms.
            mCameraPreview.setAlpha(0);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCameraPreview, "alpha", 0f, 1f);
            animator.setDuration(1000);
            animator.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (takePhotoPresenter != null) {
            takePhotoPresenter.pauseCamera();
        }
        if (sensorManager != null)
            sensorManager.unregisterListener(lightSensorListener);
    }

    @Override
    public void onDestroy() {
        if (ownAccelerometer != null) {
            ownAccelerometer.stop();
            if (accelerometer == ownAccelerometer) {
                accelerometer = null;
            }
            ownAccelerometer = null;
        }
        if (sensorManager != null)
            sensorManager.unregisterListener(lightSensorListener);

        if (lightFadeInAnimator != null)
            lightFadeInAnimator.cancel();

        if (lightFadeOutAnimator != null)
            lightFadeOutAnimator.cancel();

        // initCameraPreview records whether doNextStep went to PhotoAdjustActivity. Only when it
        // did not is FaceFunctionCatalog's opened-full flag set to false.
        if (!initCameraPreview) {
            FaceFunctionCatalog.getInstance().setOpenedFull(false);
        }else {
            initCameraPreview = false;
        }
        // The camera is closed before it is released. The field is then nulled, so later callbacks
        // that check it do nothing.
        if (takePhotoPresenter != null) {
            takePhotoPresenter.closeCamera();
            takePhotoPresenter.releaseCamera();
            takePhotoPresenter = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_scan;
    }

    /**
     * Constant false, passed as the preview flag to PhotoSelectActivity.
     */
    public final boolean isPreviewSupported() {
        return false;
    }

    public final boolean isVideoTabActive() {
        // Reads each launch extra into fields. onNewIntent calls this again after setIntent to
        // refresh them.
        Intent intent = getIntent();
        action = intent.getStringExtra("EXTRA_ACTION");
        lockFun = getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false);
        fromSource = intent.getStringExtra("EXTRA_FROM");
        statisticPrefix = intent.getStringExtra("EXTRA_STATISTIC_PREFIX");
        fromCamera = intent.getBooleanExtra("EXTRA_FROM_CAMERA", false);
        intent.getBooleanExtra("EXTRA_DISABLE_RETAIN_DIALOG", false);

        // 从首页进入抠图/表情时直接打开相册
        if (action.equals("ACTION_MATTING") || action.equals("ACTION_EMOTION")) {
            // The gallery click opens PhotoSelectActivity and logs the album events, then this
            // page finishes at once. The true result tells initViews to stop.
            if (getIntent().getBooleanExtra("EXTRA_FROM_HOMEPAGE", false)) {
                onViewClick(mBtnGallery);
                finish();
                return true;
            }
        }

        return false;
    }

    public final void computeLayoutSizes() {
        // The face box is 3/4 of getScreenWidthPx() wide at a 4:5 width to height. For 1080, the width is
        // 810 and the height 810 / 0.8 = 1012 after truncation.
        maxWidthPx = (int) (ScreenUtils.getScreenWidthPx() * 0.75f);
        faceScanHeight = (int) (maxWidthPx / 0.8f);
        ViewGroup.LayoutParams cL = mLayoutFaceScan.getLayoutParams();
        cL.height = faceScanHeight;
        mLayoutFaceScan.setLayoutParams(cL);

        ViewGroup.LayoutParams mL = mMaskView.getLayoutParams();
        mL.height = faceScanHeight;
        mL.width = maxWidthPx;
        mMaskView.setLayoutParams(mL);

        ViewGroup.LayoutParams tL = mLayoutFaceScanTop.getLayoutParams();
        // The top panel takes half of what remains after a 246 dp band and the face box, plus 65
        // dp. Where dpToPx gives 738 and 195 on a 1080 by 2340 screen: (2340 − 738 − 1012) × 0.5 =
        // 295, plus 195 is 490.
        faceScanTopHeight = (int) ((ScreenUtils.getScreenHeightPx() - ScreenUtils.dpToPx(246.0f) - faceScanHeight) * 0.5f)
                + ScreenUtils.dpToPx(65.0f);
        tL.height = faceScanTopHeight;
        mLayoutFaceScanTop.setLayoutParams(tL);

        // containerGroup's top margin is recomputed only when the top panel is taller than 95 dp;
        // shorter panels keep the margin from the layout.
        if (ScreenUtils.dpToPx(95.0f) < faceScanTopHeight) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) containerGroup.getLayoutParams();
            params.topMargin = ScreenUtils.pxToDp(faceScanTopHeight - ScreenUtils.dpToPx(76.0f)) + 1 + 8;
            containerGroup.setLayoutParams(params);
        }

        // The preview height is width divided by 0.75, the 4:3 frame, so a width of 1080 gives
        // 1440. mCameraBg copies the same size.
        int r = (int) (ScreenUtils.getScreenWidthPx() / 0.75f);
        ViewGroup.LayoutParams cpL = mCameraPreview.getLayoutParams();
        cpL.height = r;
        cpL.width = ScreenUtils.getScreenWidthPx();
        mCameraPreview.setLayoutParams(cpL);

        ViewGroup.LayoutParams cbL = mCameraBg.getLayoutParams();
        cbL.width = cpL.width;
        cbL.height = cpL.height;
        mCameraBg.setLayoutParams(cbL);

        // Needs maxWidthPx, faceScanHeight and faceScanTopHeight, so it runs last.
        computePreviewRect();
    }

    public final void computePreviewRect() {
        previewRect = new Rect();
        // Centers the face box horizontally. For 1080 and 810 the left edge is 540 − 405 = 135 and
        // the right edge 945. The top adds getStatusBarHeight() to faceScanTopHeight.
        int left = (int) (ScreenUtils.getScreenWidthPx() / 2f - maxWidthPx / 2f);
        int top = faceScanTopHeight + ScreenUtils.getStatusBarHeight();
        previewRect.set(left, top, left + maxWidthPx, top + faceScanHeight);
    }

    public int getFaceScanMode() {
        // Returns 3 for the two face-scan actions and −1 otherwise. openScanningPageWithFace
        // reuses saved face data only when this matches cameraPreview.getSavedFaceMode().
        switch (action) {
            case "ACTION_REJUVENATION_SHUTTER":
            case "ACTION_ANIMAL_PREDICT":
                return 3;
        }
        return -1;
    }

    public final void hideFaceScanViews() {
        // Every action gets this shutter image. Only matting also hides the face box, mask, side
        // panels and tip.
        mBtnTakePhoto.setImageResource(2131231401);
        if (action.equals("ACTION_MATTING")) {
            mLayoutFaceScan.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(mLayoutFaceScan, View.INVISIBLE);
            mPureMask.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mPureMask, View.GONE);
            mLayoutFaceScanLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLayoutFaceScanLeft, View.GONE);
            mLayoutFaceScanRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLayoutFaceScanRight, View.GONE);
            mTvTip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvTip, View.GONE);
        }
    }

    public final void reportAlbumClick() {
        // Called from onBackClick. Each pending popup result is reported once as unsuccessful and
        // then cleared: first the guide value from getGuideSex, then the retention info.
        String dialogStyle = AppConfig.getGuideSex();
        if (!TextUtils.isEmpty(dialogStyle)) {
            if (TextUtils.equals(action, "ACTION_REJUVENATION_SHUTTER")) {
                AnalyticsEvents.onEvent("HomePageKidPopupResult",
                        new String[]{"firstin",
                                !AppConfig.takeKidGuideFirstShowFlag() ? "UnFirstin" : "firstin",
                                "success", "false", "dialogStyle", dialogStyle});
            }
            AppConfig.setGuideSex("");
        }
        String retentionFuncItem = AppConfig.getAppRetainInfo();
        if (!TextUtils.isEmpty(retentionFuncItem)) {
            // The retention info must split on & into exactly two parts, count then item. For
            // example, 3&Emotion reports PopupShowCount 3 and RetentionfunctionItem Emotion. Other
            // shapes are not reported but are still cleared.
            String[] elements = retentionFuncItem.split("&");
            if (elements != null && elements.length == 2) {
                AnalyticsEvents.onEvent("APPExitRetentionPopupResult",
                        new String[]{"PopupShowCount", elements[0],
                                "RetentionfunctionItem", elements[1],
                                "success", "false"});
            }
            AppConfig.setAppRetainInfo("");
        }
    }

    public void showSingleTab() {
        // Single mode shows the face box and tip. Group mode hides both with INVISIBLE, which
        // keeps their layout space, and logs BabyTogetherTakePhoto.
        mTvUserTxt.setText(getString(R.string.string_take_photo_scan_mode));

        tvSigle.setTextColor(activeColor);
        singleLine.setBackgroundColor(activeColor);

        tvGroup.setTextColor(inactiveColor);
        groupLine.setBackgroundColor(inactiveLineColor);

        mLayoutFaceScan.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutFaceScan, View.VISIBLE);
        mTvTip.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvTip, View.VISIBLE);

    }

    public void showGroupTab() {
        mTvUserTxt.setText(R.string.string_take_photo_group_mode);

        tvGroup.setTextColor(activeColor);
        groupLine.setBackgroundColor(activeColor);

        tvSigle.setTextColor(inactiveColor);
        singleLine.setBackgroundColor(inactiveLineColor);

        mLayoutFaceScan.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutFaceScan, View.INVISIBLE);
        mTvTip.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mTvTip, View.INVISIBLE);

        AnalyticsEvents.onEvent("BabyTogetherTakePhoto",
                new String[]{"FunctionEntrance", fromSource});
    }

    public final void updateFlashIcon() {
        // Only forces the off icon for the front camera. For the back camera, the current icon is
        // kept.
        if (takePhotoPresenter != null && takePhotoPresenter.isFrontCamera()) {
            mBtnFlash.setImageResource(R.drawable.bcamera_flash_off);
        }
    }

    public final void playTipAnimation() {
        // Skipped while the camera is denied, so the blink waits for the grant path in
        // onRequestPermissionsResult.
        if (PermissionHelper.isNotGranted("android.permission.CAMERA")) {
            return;
        }
        // Plays once while the sp_has_play_tip_anim flag stays set, because the flag is written
        // before the animation starts. There are 10 runs of 300 ms after a 100 ms delay, each
        // reversing the last, so the tip blinks five times and ends fully visible.
        if (!AppPreferences.get().getBoolean("sp_has_play_tip_anim", false)) {
            AppPreferences.get().putBoolean("sp_has_play_tip_anim", true);
            ObjectAnimator textColorAnim = ObjectAnimator.ofFloat(mTvTip, "alpha", 1f, 0);
            textColorAnim.setRepeatMode(ValueAnimator.REVERSE);
            textColorAnim.setRepeatCount(9);
            textColorAnim.setDuration(300);
            textColorAnim.setStartDelay(100);
            textColorAnim.start();
        }
    }

    /**
     * An empty path is skipped. An existing directory is passed to FaceDataFolder.deleteOldFiles on a
     * new thread. A missing one is created on this thread.
     */
    public final void createFaceDataDir() {
        if (TextUtils.isEmpty(FaceDataFolder.path)) {
            return;
        }
        File file = new File(FaceDataFolder.path);
        if (file.exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FaceDataFolder.deleteOldFiles(FaceDataFolder.path);
                }
            }).start();
        } else {
            file.mkdirs();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set on every result, even a cancelled one, so the next onResume with the camera still
        // denied shows the tip dialog.
        needsRefresh = true;
        // 120 is the code openAlbum uses. A picked path goes to showFaceScan only when the album
        // asked for a direct scan and the action is not take photo, matting or emotion. Otherwise
        // doNextStep runs with true, which for the scan actions means PhotoAdjustActivity.
        if (resultCode == RESULT_OK && (requestCode == 121 || requestCode == 120)) {
            String path = data.getStringExtra(PhotoSelectActivity.EXTRA_PHOTO_PATH);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (data.getBooleanExtra(PhotoSelectActivity.EXTRA_DIRECT_SCAN, false)
                    && !TextUtils.equals(action, "ACTION_TAKE_PHOTO") && !TextUtils.equals(action, "ACTION_MATTING")
                    && !TextUtils.equals(action, "ACTION_EMOTION")) {
                showFaceScan(path);
            } else {
                doNextStep(path, true);
            }
        } else if (requestCode == 4008 && resultCode == RESULT_OK) {
            // 4008 is the camera request code that showCameraPopupShow uses.
            if (beautyCallbackHolder != null) beautyCallbackHolder.execute();
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the back button, including the exit ad and the close
        // events.
        onViewClick(mBtnBack);
    }

    @OnClick(value = {
            R2.id.camera_preview,
            R2.id.bcamera_btn_back,
            R2.id.bcamera_take_photo,
            R2.id.bcamera_btn_reverse,
            R2.id.bcamera_btn_flash,
            R2.id.bcamera_btn_gallery,
            R2.id.btn_sigle,
            R2.id.btn_group,
            R2.id.img_last_photo})
    public void onViewClick(View view) {
        // Views are matched by id; any other id does nothing.
        switch (view.getId()) {
            case R.id.bcamera_btn_back:
                onBackClick();
                if (fromCamera) {
                    // ifFirst is firstin when takeSpFirstKey returns true for the event name.
                    AnalyticsEvents.onEvent("AllShootClose",
                            new String[]{"ifFirst", !AppConfig.takeSpFirstKey("AllShootClose") ? "UnFirstin" : "firstin",
                                    "functionItem", getFunctionName(action)});
                } else {
                    AnalyticsEvents.onEvent("SingleShootClose",
                            new String[]{"ifFirst", !AppConfig.takeSpFirstKey("SingleShootClose") ? "UnFirstin" : "firstin",
                                    "functionItem", getFunctionName(action)});
                }
                break;
            case R.id.bcamera_btn_flash:
                // The front camera has no flash mode, so a toast is shown and nothing else
                // changes. Otherwise toggleFlash returns the new state, which picks the icon.
                if (takePhotoPresenter.isFrontCamera()) {
                    Toast toast = Toast.makeText(this, "前置摄像头没有闪光模式", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (takePhotoPresenter.toggleFlash()) {
                    mBtnFlash.setImageResource(R.drawable.bcamera_flash_on);
                } else {
                    mBtnFlash.setImageResource(R.drawable.bcamera_flash_off);
                }
                break;
            case R.id.bcamera_take_photo:
                // Taking a photo counts as having seen the guide, so it will not show on later
                // visits.
                hideGuide(mIvTakeGuide);
                AppConfig.markTakePhotoGuideShown();
                // Frames handed to cameraConfig.filter go to cameraPreview.savePhoto. onPhotoSaved
                // then passes a saved path to doNextStep with false.
                takePhotoPresenter.stopRendering();
                reportTakePhotoClick();
                break;
            case R2.id.bcamera_btn_reverse:
                // A tap less than 500 ms after the last accepted switch is ignored: with taps at
                // 1000 and 1300 ms, the second is dropped. lastClickTime only moves on an accepted
                // tap.
                long currentTimeMillis = System.currentTimeMillis();
                // 防止快速重复切换摄像头
                if (currentTimeMillis - lastClickTime >= 500) {
                    takePhotoPresenter.switchCamera();
                    lastClickTime = currentTimeMillis;
                    // After a switch to the front camera, the flash icon is reset to off.
                    if (takePhotoPresenter.isFrontCamera()) {
                        mBtnFlash.setImageResource(R.drawable.bcamera_flash_off);
                    }
                }
                break;
            case R.id.bcamera_btn_gallery:
                openAlbum();
                reportGalleryClick();
                break;
            case R.id.btn_sigle:
                showSingleTab();
                break;
            case R.id.btn_group:
                showGroupTab();
                break;
            case R.id.camera_preview:
                if (takePhotoPresenter != null){
                    takePhotoPresenter.focus();
                }
                break;
            case R2.id.img_last_photo:
                // Tapping the thumbnail hides its hint and reopens the result flow with
                // lastFacePath, without a new capture.
                mIvLastTips.setVisibility(View.GONE);
                openScanningPageWithFace();
                break;
            default:
                break;
        }
    }

    public final void onBackClick() {
        // Matting and emotion just finish. Other actions return to MainActivity through backTask,
        // either directly or through the ad presenter.
        if (!action.equals("ACTION_MATTING") && !action.equals("ACTION_EMOTION")) {
            DeferredTask backTask = new DeferredTask(1) {
                @Override
                public void run() {
                    MainActivity.start(TakePhotoActivity.this);
                    TakePhotoActivity.this.finish();
                }
            };
            // 退出前可能先展示广告，再回到首页
            WWWWwwWwWWwWw.wWwWwwWw adInfo = adPresenter.WwWwWWWW();
            // backTask runs at once only when shouldSkipExitAd is true, adInfo is not null and
            // adInfo.wwWwwwWW() is false. In every other case backTask is passed to
            // adPresenter.wWwWwwWw.
            if (shouldSkipExitAd() && adInfo != null && !adInfo.wwWwwwWW()) {
                backTask.execute();
            } else {
                adPresenter.wWwWwwWw(this, backTask);
            }
        } else {
            finish();
        }
        // Runs for every action, after the exit path has been started.
        reportAlbumClick();
    }

    /**
     * The exit ad is skipped on the user's first camera use.
     */
    public boolean shouldSkipExitAd() {
        // Returns true for a count of 0 or 1, and false for 2 or more.
        return AppConfig.getCameraUseCount() <= 1;
    }

    public final void reportTakePhotoClick() {
        AnalyticsEvents.onEvent(statisticPrefix + "TakePhotoBtn", new String[]{"FunctionEntrance", fromSource});
    }

    public final void reportGalleryClick() {
        if (fromCamera) {
            AnalyticsEvents.onEvent("AllShootAlbum",
                    new String[]{"ifFirst", !AppConfig.takeSpFirstKey("AllShootAlbum") ? "UnFirstin" : "firstin",
                            "pageEntrance", fromSource});
        } else {
            AnalyticsEvents.onEvent("SingleShootAlbum",
                    new String[]{"ifFirst", !AppConfig.takeSpFirstKey("SingleShootAlbum") ? "UnFirstin" : "firstin",
                            "functionItem", getFunctionName(action), "pageEntrance", fromSource});
        }
        // Sent in addition to the AllShoot or SingleShoot event.
        AnalyticsEvents.onEvent(statisticPrefix + "Gallery", new String[]{"FunctionEntrance", fromSource});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This code belongs to the storage request from the tip dialog. A grant opens the album
        // and sets cameraPermissionGranted, a refusal finishes the page, and an empty result does
        // nothing.
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                    cameraPermissionGranted = true;
                } else {
                    finish();
                }
            }
        } else if (requestCode == 4008) {
            // 相机权限申请结果
            boolean isSuccess = true;
            // Stops at the first refused permission. If the tip dialog was already shown on this
            // page, a refusal finishes it; the first refusal shows the tip instead.
            for (int i = 0; i < permissions.length; i++) {
                isSuccess &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (!isSuccess) {
                    AnalyticsEvents.onEvent("CameraPopupResult",
                            new String[]{"functionItem", getFunctionName(action), "success", "false"});
                    if (permissionTipDialog != null) {
                        finish();
                    } else {
                        showCameraPermissionTip();
                    }
                    break;
                }
            }
            // On success the preview starts and fades in, and the one-time tip blink can play.
            if (isSuccess) {
                showPreviewWithFade();
                playTipAnimation();
                AnalyticsEvents.onEvent("CameraPopupResult",
                        new String[]{"functionItem", getFunctionName(action), "success", "true"});
            }

            // beautyCallbackHolder runs whatever the outcome.
            if (beautyCallbackHolder != null) beautyCallbackHolder.execute();

            AnalyticsEvents.onEvent("EmpowerCameraResult",
                    new String[]{"ifFirst", AppConfig.takeSpFirstKey("EmpowerCameraResult") ? "firstin" : "UnFirstin", "success", String.valueOf(isSuccess)});
        }
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        // The return value is ignored, so a home-page matting or emotion intent still opens the
        // album and finishes this instance.
        isVideoTabActive();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeniorDialogHandlePermission(CameraPermissionRequestEvent event) {
        checkCameraPermission();
    }

    public final void showCameraPopupShow() {
        AnalyticsEvents.onEvent("EmpowerCameraShow",
                new String[]{"ifFirst", AppConfig.takeSpFirstKey("EmpowerCameraShow") ? "firstin" : "UnFirstin"});
        // EmpowerCameraShow is logged on every call, but CameraPopupShow only when
        // PermissionHelper.request returns true.
        if (PermissionHelper.request(this, 4008, "android.permission.CAMERA")) {
            AnalyticsEvents.onEvent("CameraPopupShow",
                    new String[]{"functionItem", getFunctionName(action)});
        }
    }

    public final void openAlbum() {
        // Reads the action from the intent, not from the action field. The flag before extra_index
        // is true for matting, and for emotion opened from the home page; otherwise it is false.
        // The result comes back to onActivityResult with code 120.
        if (!getIntent().getStringExtra("EXTRA_ACTION").equals("ACTION_MATTING") &&
                (!getIntent().getStringExtra("EXTRA_ACTION").equals("ACTION_EMOTION") ||
                        !getIntent().getBooleanExtra("EXTRA_FROM_HOMEPAGE", false))) {
            PhotoSelectActivity.startActivity(this, 120, isPreviewSupported(), getFunctionName(action), fromSource, getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false), false, getIntent().getIntExtra("extra_index", 0), getStatisticName(action));
        } else {
            PhotoSelectActivity.startActivity(this, 120, isPreviewSupported(), getFunctionName(action), fromSource, getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false), true, getIntent().getIntExtra("extra_index", 0), getStatisticName(action));
        }
    }

    public final void showFaceScan(String faceImgPath) {
        // The same path is passed as both image arguments, and the page finishes after starting
        // the scan.
        ScanningActivity.startActivity(this, action, faceImgPath, faceImgPath, fromSource,
                statisticPrefix, getIntent().getBooleanExtra("EXTRA_LOCK_FUN", false), getIntent().getIntExtra("extra_index", 0));
        finish();
    }

    @Override
    public void onAdShown(String message) {

    }

    @Override
    public void onAdFailed(String scene) {

    }

    @Override
    public void onAdLoad(String message) {
    }

    @Override
    public void onPhotoSaved(String path) {
        // A saved capture goes on with false, so the scan actions skip PhotoAdjustActivity and
        // open ScanningActivity.
        doNextStep(path, false);
    }

    public SensorEventListener lightSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // TYPE_LIGHT reports lux in values[0]. Below 40 the tip fades in, and at 40 or
                // more it fades out; e.g. 25 lux shows it and 120 hides it.
                setFlashlightFade(event.values[0] < 40);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public final void setFlashlightFade(boolean show) {
        // Each fade starts only from a settled alpha, 0 for fading in and 1 for fading out. While
        // an 800 ms fade runs, the alpha lies in between, so new readings leave it alone and
        // repeated sensor events do not restart it.
        if (show) {
            // 暗光时显示挡光提示
            if (mFrameLightTip.getAlpha() == 0f) {
                lightFadeInAnimator.setRepeatCount(0);
                lightFadeInAnimator.setDuration(800);
                lightFadeInAnimator.start();
            }
        } else {
            // 正常光照下关闭挡光提示
            if (mFrameLightTip.getAlpha() == 1f) {
                lightFadeOutAnimator.setRepeatCount(0);
                lightFadeOutAnimator.setDuration(800);
                lightFadeOutAnimator.start();
            }
        }
    }

    public final void doNextStep(String path, boolean afterAdVerify) {
        Log.e("TAGS", "doNextStep --> mAction:" + action);
        // Matting and emotion go to their editors with extra_index. Other actions open
        // PhotoAdjustActivity when afterAdVerify is true or the action is ACTION_TAKE_PHOTO, and
        // ScanningActivity otherwise. The page finishes in every case.
        switch (action) {
            case "ACTION_MATTING":
                MattingEditActivity.startActivity(this, path, getIntent().getIntExtra("extra_index", 0), fromSource,
                        lockFun);
                break;
            case "ACTION_EMOTION":
                EmotionEditActivity.startActivity(this, path, getIntent().getIntExtra("extra_index", 0), fromSource,
                        lockFun);
                break;
            default:
                if (afterAdVerify || TextUtils.equals(action, "ACTION_TAKE_PHOTO")) {
                    // Marks the hand-off for onDestroy. The rear-camera argument is the inverse of
                    // isFrontCamera at this moment.
                    initCameraPreview = true;
                    PhotoAdjustActivity.start(this, path, action, fromSource, !takePhotoPresenter.isFrontCamera(),
                            fromCamera, statisticPrefix, lockFun, getIntent().getIntExtra("extra_index", 0));
                } else {
                    ScanningActivity.startActivity(this, action, path, path, fromSource, statisticPrefix,
                            lockFun, getIntent().getIntExtra("extra_index", 0));
                }
                break;
        }
        finish();
    }

    public final void openScanningPageWithFace() {
        BaseFaceScanBean singleBean = null;
        FaceDetectRectBean rects = null;
        // Saved face data is used only when it was saved for the same scan mode; otherwise both
        // beans stay null.
        if (cameraPreview.getSavedFaceMode() == getFaceScanMode()) {
            List list = cameraPreview.getSavedFaceRects(lastFacePath);
            // The first element's type picks the form: a BaseFaceScanBean is passed as the single
            // result, and a FaceRectBean list is wrapped in a FaceDetectRectBean. The two checks
            // are independent.
            if (list != null && !list.isEmpty() && list.get(0) instanceof BaseFaceScanBean) {
                singleBean = (BaseFaceScanBean) list.get(0);
            }

            if (list != null && !list.isEmpty() && list.get(0) instanceof FaceRectBean) {
                rects = new FaceDetectRectBean();
                rects.setList(list);
            }
        }
        ScanningActivity.navigateToResult(this, action, lockFun, singleBean, lastFacePath, false, null,
                fromSource, statisticPrefix, rects, null, getIntent().getIntExtra("extra_index", 0));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (cameraConfig != null) {
            // Maps progress onto 0 to 0.8 by dividing by 100 and scaling by 0.8: progress 50 gives
            // 0.4 and 100 gives 0.8.
            cameraConfig.previewSession.beautyIntensity = (i*1.0f/100)*0.8f;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }

    public String getTitleForAction(int action) {
        String title;
        // Codes 11 to 15 share one title; any other code gives an empty string.
        switch (action) {
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                title = getString(R.string.string_take_photo_man_ji);
                break;
            default:
                title = "";
                break;
        }
        return title;
    }
}
