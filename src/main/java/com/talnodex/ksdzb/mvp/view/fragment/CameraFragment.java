/*
 * Shows a live camera preview whose frames, zoom and light level are driven by on-screen controls,
 * and hands a captured photo or a picked gallery image on to the preview destination. initViews
 * calls initCamera, which builds the config and controller and routes each captured frame to the
 * presenter made in createPresenters. Each onResume either forwards a picture delivered by the
 * EventBus handler or, when none is pending, hides the preview, restores the saved zoom and
 * reopens the camera with a fade-in. Storage-dependent buttons record a pendingAction that
 * onRequestPermissionsResult runs once the permission request with code 4008 comes back granted.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.CapturedFrameCallback;
import com.bytedance.msdk.support.CameraPreviewView;
import androidx.navigation.Navigation;
import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.SystemSettings;
import com.bytedance.msdk.support.MagnifyPictureEvent;
import com.bytedance.msdk.support.CameraPreviewPresenter;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.MagnifierZoomStore;
import com.bytedance.msdk.support.MagnifierCapturePresenter;
import com.bytedance.msdk.support.CameraConfig;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.PermissionHelper;
import com.cgfay.camera.model.AspectRatio;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.widget.VerticalSeekBar;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the CameraPreviewView; onPhotoSaved receives the saved photo's uri.
 */
public class CameraFragment extends BaseMvpFragment implements CameraPreviewView {
    @BindView(R.id.iv_flashlight)
    public ImageView mIvFlashlight;
    @BindView(R.id.bar_light)
    public VerticalSeekBar mBarLight;
    @BindView(R.id.bar_zoom)
    public VerticalSeekBar mBarZoom;
    @BindView(R.id.camera_view)
    public TextureView mCameraView;
    /**
     * Stays null until initCamera runs, which is why the lifecycle and click handlers check it
     * before use.
     */
    public CameraPreviewPresenter cameraController;
    public CameraConfig cameraOptions;
    /**
     * Created in createPresenters; it receives every captured frame and the light level from the
     * light bar.
     */
    public MagnifierCapturePresenter previewHelper;
    /**
     * Both entries are requested together under code 4008 by checkStoragePermission, but only the
     * write permission is checked afterwards.
     */
    public String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Holds a picked picture until the next onResume navigates with it, so navigation happens only
     * while the fragment is resumed.
     */
    public MagnifyPictureEvent pendingEvent = null;
    // 0 = open gallery, 1 = release camera, -1 = nothing pending
    public int pendingAction = -1;
    /**
     * Mirrors the flashlight icon's selected state; set back to false whenever the preview
     * restarts or the camera is switched.
     */
    public boolean flashlightOn = false;
    /**
     * The last zoom forwarded to the controller; a zoom bar change equal to it is not forwarded
     * again. It starts at the 40 that onResume falls back to.
     */
    public int zoomLevel = 40;

    /**
     * Setting the bar's progress reaches the zoom listener from initListeners when the value
     * changes. The view is hidden first so that openCamera can fade it back in, and it stays
     * hidden when the CAMERA permission is missing.
     */
    public final void setInitialZoom(int initial) {
        if (mBarZoom != null) {
            mBarZoom.setProgress(initial);
        }
        if (mCameraView != null) {
            mCameraView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mCameraView, View.GONE);
        }
        if (!PermissionHelper.isNotGranted("android.permission.CAMERA")) {
            openCamera(initial);
        }
    }

    /**
     * Must run before any surface callback or lifecycle method uses cameraController; initViews
     * calls it once the views are bound.
     */
    public final void initCamera() {
        cameraOptions = new CameraConfig();
        cameraOptions.setAspectRatio(AspectRatio.RATIO_4_3);
        cameraOptions.previewSession.beautyIntensity = 0.5f;
        cameraOptions.previewSession.complexionIntensity = 0.5f;
        cameraOptions.previewSession.faceLift = 1.0f;
        cameraOptions.previewSession.faceShave = 1.0f;
        cameraOptions.previewSession.faceNarrow = 0.5f;
        cameraOptions.previewSession.chinIntensity = 0.5f;
        cameraOptions.previewSession.foreheadIntensity = 1.0f;
        // Each frame the camera delivers is passed straight to previewHelper, so createPresenters
        // must already have set it.
        cameraOptions.filter = new CapturedFrameCallback() {
            @Override
            public void onFrameCaptured(Bitmap bitmap) {
                previewHelper.capture(bitmap);
            }
        };
        cameraController = new CameraPreviewPresenter(cameraOptions);
        cameraController.attachActivity(getActivity());
        cameraController.setFlag(true);
        mCameraView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The surface is sent before its size so the controller has a target when the
                // viewport arrives.
                cameraController.sendSurfaceTexture(surface);
                cameraController.sendViewport(width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                cameraController.sendViewport(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (cameraController != null) {
                    cameraController.releaseRenderer();
                }
                // Returning true lets the TextureView release the SurfaceTexture itself once the
                // renderer is released.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. An event without a picked picture shows a toast and clears any
     * earlier pending picture, because the null is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMagnifyPictureEvent(MagnifyPictureEvent event) {
        if (!event.picked) {
            ToastUtils.show("请选择一张图片");
            event = null;
        }
        this.pendingEvent = event;
    }

    @Override
    public void onPause() {
        // Only pauses the camera; onResume later reopens it through setInitialZoom.
        super.onPause();
        if (cameraController != null) {
            cameraController.pauseCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 4008 is the code used by checkStoragePermission. When write access is still missing and
        // an action is waiting, the app details settings are opened and pendingAction is left as
        // it was.
        if (4008 == requestCode) {
            if (PermissionHelper.isNotGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (this.pendingAction != -1) {
                    SystemSettings.openAppDetailsSettings(getContext());
                    return;
                }
                return;
            }
            if (this.pendingAction == 0) {
                openGallery();
            } else if (1 == pendingAction) {
                releaseCamera();
            }
            // Cleared only on the granted path, so each recorded action runs at most once.
            this.pendingAction = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A waiting picture takes priority: the fragment navigates away instead of reopening the
        // camera.
        if (pendingEvent != null) {
            navigateWithArgument(pendingEvent.picture);
            pendingEvent = null;
        } else {
            // Uses the zoom last saved by the zoom bar, e.g. 65, or 40 when nothing has been
            // saved, which matches zoomLevel's initial value.
            setInitialZoom(MagnifierZoomStore.getInstance().hasZoom() ? MagnifierZoomStore.getInstance().getZoom() : 40);
            if (mBarLight != null) {
                mBarLight.setProgress(20);
            }
            // Progress 20 maps to 0.20 on the same scale the light bar listener uses, so the bar
            // and the applied light agree.
            previewHelper.setLight(0.20f);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    public void initViews(View rootView) {
        AnalyticsEvents.onEvent("AmplifierUseShow");
        initCamera();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners(View rootView) {
        mBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("TAGS", "progress:" + progress);
                // Progress is divided by 100, e.g. 75 becomes a light level of 0.75.
                previewHelper.setLight((float)(progress/100.0));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });
        mBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skipping equal values avoids a repeated setZoom and save. For example,
                // setInitialZoom(40) on a bar already at 40 with zoomLevel 40 changes nothing
                // here.
                if (zoomLevel != progress) {
                    zoomLevel = progress;
                    cameraController.setZoom(progress);
                    // Persisting the zoom lets the next onResume restore it through
                    // MagnifierZoomStore.
                    MagnifierZoomStore.getInstance().saveZoom(progress);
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
        });
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // Registered with the base fragment's presenter list; initCamera's frame callback and
        // onResume depend on this instance.
        previewHelper = new MagnifierCapturePresenter(getActivity());
        presenters.add(previewHelper);
    }

    @Override
    public void onPhotoSaved(String uri) {
        // A photo saved from the camera goes to the same preview destination as a gallery pick.
        navigateWithArgument(uri);
    }

    @OnClick({R.id.iv_close, R.id.iv_reset, R.id.iv_gallery, R.id.iv_camera, R.id.iv_flashlight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.iv_reset:
                if (cameraController != null) {
                    // After switching, the zoom is reapplied from the bar, and the flashlight
                    // state is reset to off below.
                    cameraController.switchCamera();
                    cameraController.setZoom(mBarZoom.getProgress());
                }
                flashlightOn = false;
                mIvFlashlight.setSelected(false);
                break;
            case R.id.iv_gallery:
                // checkStoragePermission itself issues the request when access is missing; the
                // recorded pendingAction is run from onRequestPermissionsResult.
                if (checkStoragePermission()) {
                    openGallery();
                    return;
                }
                pendingAction = 0;
                return;
            case R.id.iv_camera:

                if (!checkStoragePermission()) {
                    pendingAction = 1;
                    return;
                } else {
                    releaseCamera();
                    return;
                }
            case R.id.iv_flashlight:
                // XOR with true flips the flag, e.g. false becomes true; the icon selection
                // follows it, and the controller is asked to toggle the torch.
                flashlightOn ^= true;
                mIvFlashlight.setSelected(flashlightOn);
                if(cameraController != null) {
                    cameraController.toggleTorch();
                }
                break;
            default:
                break;
        }
    }

    public final void openGallery() {
        Intent it = new Intent(Intent.ACTION_PICK, null);
        it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Started from the activity, so the pick result goes to the activity's onActivityResult
        // rather than this fragment's.
        getActivity().startActivityForResult(it, 4099);
    }

    /**
     * Returns true only when write access is already granted; otherwise it starts the request and
     * returns false.
     */
    public final boolean checkStoragePermission() {
        if (PermissionHelper.isNotGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            PermissionHelper.request(this, 4008, storagePermissions);
            return false;
        }
        return true;
    }

    /**
     * Needs the fragment's view to exist, since the NavController is found from getView(); the
     * path travels under "argument_key".
     */
    public void navigateWithArgument(String path) {
        Bundle args = new Bundle();
        args.putString("argument_key", path);
        Navigation.findNavController(getView()).navigate(R.id.preview_fragment_dest, args);
    }

    /**
     * Stops the controller's rendering; the camera button runs it, directly or after storage
     * permission is granted.
     */
    public final void releaseCamera() {
        if (cameraController != null) {
            cameraController.stopRendering();
        }
    }

    /**
     * The argument is the zoom applied right after the preview starts.
     */
    public final void openCamera(int dimension) {
        if (cameraController != null) {
            cameraController.startPreview();
            cameraController.setZoom(dimension);
            flashlightOn = false;
            mIvFlashlight.setSelected(false);
        }
        // The one-second fade from alpha 0 to 1 runs only when the view is not already visible,
        // e.g. after setInitialZoom hid it.
        if (cameraController != null && mCameraView.getVisibility() != View.VISIBLE) {
            mCameraView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mCameraView, View.VISIBLE);
            mCameraView.setAlpha(0.0f);
            ObjectAnimator animator = ObjectAnimator.ofFloat(mCameraView, "alpha", 0.f, 1.f);
            animator.setDuration(1000);
            animator.start();
        }
    }

}
