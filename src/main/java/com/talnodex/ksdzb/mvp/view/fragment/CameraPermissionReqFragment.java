package com.talnodex.ksdzb.mvp.view.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.support.PermissionHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that asks for the camera permission as soon as its view is created and reports the
 * outcome through PermissionListener. onResume and the permission result both call
 * refreshPermissionState, which dismisses the dialog and reports true once CAMERA is granted; a
 * back-key release reports false instead. bindViews shows the camera option only while the
 * permission is missing, and option clicks start further requests under code 4008. When the
 * helper's request call returns false, awaitingResult and pendingPermissions record the request so
 * onActivityResult can clear them.
 */
public class CameraPermissionReqFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Lets the first refresh skip the visibility change on rootView.
     */
    public boolean firstTime = true;
    /**
     * Permissions from the last request that PermissionHelper did not start directly; cleared in
     * onActivityResult.
     */
    public String[] pendingPermissions;
    public View rootView;
    public ViewGroup cameraOption;
    public ViewGroup storageOption;
    public ViewGroup confirmOption;
    public View cameraCheck;
    public View storageCheck;
    public PermissionListener listener;
    /**
     * Set when PermissionHelper's request returns false and cleared by onActivityResult with code
     * 4008.
     */
    public boolean awaitingResult = false;

    public interface PermissionListener {
        void onResult(boolean abort);
    }

    /**
     * When CAMERA is granted, the dialog is dismissed only if its state is not saved, and the
     * listener gets true either way.
     */
    public final void refreshPermissionState() {
        boolean cameraNotGranted = PermissionHelper.isNotGranted(Manifest.permission.CAMERA);
        if (!cameraNotGranted) {
            if (!isStateSaved()) {
                dismissAllowingStateLoss();
            }
            if (this.listener != null) {
                this.listener.onResult(true);
                return;
            }
            return;
        }
        // After the first call, a root view that is not visible is made visible again.
        if (this.firstTime || this.rootView == null || this.rootView.getVisibility() == View.VISIBLE) {
            this.firstTime = false;
        } else {
            this.rootView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.rootView, View.VISIBLE);
        }
        this.cameraCheck.setSelected(cameraNotGranted ? false : true);
        this.storageCheck.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when a request was recorded as awaiting a result; it then clears the stored
        // permissions and the flag.
        if (requestCode == 4008 && this.awaitingResult) {
            for (int i = 0; i < this.pendingPermissions.length; i++) {
                PermissionHelper.isNotGranted(this.pendingPermissions[i]);
            }
            this.pendingPermissions = null;
            this.awaitingResult = false;
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        boolean requestingAll = false;
        boolean requestingCamera = false;
        boolean requestingStorage = false;
        switch (v.getId()) {
            // The confirm button reruns the full camera request, while a single option requests
            // just its own permission below.
            case R.id.confirm_option:
                requestingAll = true;
                break;
            case R.id.option_camera:
                requestingCamera = true;
                break;
            case R.id.option_storage:
                requestingStorage = true;
                break;
        }
        String cameraPermission = null;
        if (requestingCamera) {
            cameraPermission = Manifest.permission.CAMERA;
        } else if (requestingStorage) {
            cameraPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
        if (requestingAll) {
            requestCameraPermission();
        }
        // A permission is requested only if it is still missing. The stored array holds that one
        // permission, and awaitingResult is the negation of the helper's return value.
        if (!TextUtils.isEmpty(cameraPermission) && PermissionHelper.isNotGranted(cameraPermission)) {
            this.awaitingResult = !PermissionHelper.request(this, 4008, cameraPermission);
            this.pendingPermissions = new String[]{cameraPermission};
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Touches outside are ignored, and the back key is handled below, so the user must answer
        // through the listener paths.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(1);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key release counts, so one press reports once; the event is consumed so
                // the dialog is not cancelled.
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                if (CameraPermissionReqFragment.this.listener != null) {
                    CameraPermissionReqFragment.this.listener.onResult(false);
                }
                return true;
            }
        });
        this.rootView = inflater.inflate(R.layout.fragment_camera_permission_req, container);
        bindViews(this.rootView);
        // The request starts right after binding, so the dialog asks as soon as it appears.
        requestCameraPermission();
        return this.rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4008) {
            // The dialog state is refreshed from PermissionHelper rather than from grantResults.
            refreshPermissionState();
            for (int i = 0; i < permissions.length; i++) {
                int i2 = grantResults[i];
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also catches a permission granted elsewhere, for example in system settings, while the
        // dialog was in the background.
        refreshPermissionState();
    }

    public final void requestCameraPermission() {
        boolean cameraNotGranted = PermissionHelper.isNotGranted(Manifest.permission.CAMERA);
        // The list holds CAMERA only when it is missing, so it can be empty when access is already
        // granted.
        List<String> permissionsNeeded = new ArrayList();
        if (cameraNotGranted) {
            permissionsNeeded.add(Manifest.permission.CAMERA);
        }
        String[] permissions = permissionsNeeded.toArray(new String[0]);
        if (!PermissionHelper.requestForFragment(this, 4008, permissions)) {
            this.awaitingResult = true;
            this.pendingPermissions = permissions;
        }
    }

    /**
     * Caches the option views and their check marks for refreshPermissionState and onClick.
     */
    public final void bindViews(View rootView) {
        this.cameraOption = rootView.findViewById(R.id.option_camera);
        this.storageOption = rootView.findViewById(R.id.option_storage);
        this.confirmOption = rootView.findViewById(R.id.confirm_option);
        this.cameraCheck = this.cameraOption.findViewById(R.id.camera_check);
        this.storageCheck = this.storageOption.findViewById(R.id.storage_check);
        rootView.findViewById(R.id.android_permission);
        TextView permissionRequirement = rootView.findViewById(R.id.permission_requirement);
        boolean cameraNotGranted = PermissionHelper.isNotGranted(Manifest.permission.CAMERA);
        // The explanation wording depends on whether CAMERA is missing, and the app name is filled
        // into the string's format argument.
        permissionRequirement.setText(String.format(getString(cameraNotGranted ? R.string.media_camera_permission_explanation : R.string.media_camera_permission_force_explanation), new Object[]{getString(R.string.app_name)}));
        this.cameraOption.setVisibility(cameraNotGranted ? 0 : 8);
        VdsAgent.onSetViewVisibility(this.cameraOption, cameraNotGranted ? 0 : 8);
        this.storageOption.setVisibility(8);
        VdsAgent.onSetViewVisibility(this.storageOption, 8);
        this.cameraOption.setOnClickListener(this);
        this.storageOption.setOnClickListener(this);
        this.confirmOption.setOnClickListener(this);
        // Hide the confirm button when at most one permission option is shown
        int allowViews = (cameraNotGranted ? 1 : 0) + 0 + 0;
        // With only the camera term counted, the sum is 0 or 1.
        if (allowViews <= 1) {
            ViewGroup viewGroup = this.confirmOption;
            viewGroup.setVisibility(8);
            VdsAgent.onSetViewVisibility(viewGroup, 8);
        }
    }

}
