/*
 * Shows a permission dialog that asks for the camera permission and reports the outcome through
 * PermissionCallback. onCreateView inflates the layout hidden and fires the camera request at
 * once. Each onResume and each result with request code 4008 runs updateCameraState. Once the
 * camera permission is granted, that method dismisses the dialog and reports true. Otherwise it
 * reveals the dialog after the first pass, so the user can tap rows that re-request the
 * permission. The back key reports false instead of closing the dialog.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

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
import android.view.Window;
import android.widget.TextView;

import com.bytedance.msdk.support.PermissionHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.R;

import java.util.ArrayList;

public class CameraPermissionReqFragment extends DialogFragment implements View.OnClickListener {

    /**
     * cameraCheck is deselected while the camera permission is missing; storageCheck is always
     * shown selected.
     */
    public View cameraCheck, storageCheck;
    public ViewGroup cameraLayout, storageLayout, confirmLayout;
    /**
     * Keeps the first not-granted pass hidden, since onCreateView has just fired the system
     * request; later passes reveal the dialog.
     */
    public boolean firstRequest = true;
    public ViewGroup rootView;
    /**
     * 是否等待权限回调
     */
    public boolean awaitingPermission = false;
    /**
     * 等待处理的回调权限
     */
    public String[] requestedPermissions;
    public PermissionCallback listener;

    @Override
    public void onResume() {
        super.onResume();
        updateCameraState();
    }

    /**
     * Granted: dismiss and report true. Not granted: consume firstRequest on the first pass,
     * otherwise make rootView visible, then refresh the checks.
     */
    public final void updateCameraState() {
        boolean cameraNotGranted = PermissionHelper.isNotGranted(Manifest.permission.CAMERA);
        if (!cameraNotGranted) {
            // dismiss is skipped after onSaveInstanceState, because committing then throws
            // IllegalStateException. The callback still fires either way.
            if (!isStateSaved()) {
                dismiss();
            }
            PermissionCallback callback = listener;
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        if (firstRequest) {
            firstRequest = false;
        } else if (rootView != null && rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rootView, View.VISIBLE);
        }
        // cameraNotGranted is always true here, so this always deselects the camera check.
        cameraCheck.setSelected(!cameraNotGranted);
        storageCheck.setSelected(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4008 is the request code used by every request this dialog makes.
        if (requestCode == 4008) {
            if (awaitingPermission) {
                for (int i = 0; i < requestedPermissions.length; i++) {
                    PermissionHelper.isNotGranted(requestedPermissions[i]);
                }
                // Clearing both fields ends the waiting state, so a later result is not treated as
                // pending.
                requestedPermissions = null;
                awaitingPermission = false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4008) {
            // Re-evaluates the dialog: it dismisses on grant, otherwise it reveals the dialog for
            // a retry.
            updateCameraState();
            for (int i = 0; i < permissions.length; i++) {
                int grantResult = grantResults[i];
            }
        }
    }

    /**
     * Static accessor used by the back-key listener in onCreateView.
     */
    public static PermissionCallback getListener(CameraPermissionReqFragment cameraPermissionReqFragment) {
        return cameraPermissionReqFragment.listener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        boolean requestCam = false;
        String pem = null;
        // The confirm row re-runs requestCameraPermission; the camera and storage rows each
        // request their single permission.
        switch (v.getId()) {
            case 2131297960:
                requestCam = true;
                break;
            case 2131297962:
                pem = Manifest.permission.CAMERA;
                break;
            case 2131297973:
                pem = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            default:
                break;
        }
        if (requestCam) {
            requestCameraPermission();
        }
        // Nothing is requested when the row has no permission or the permission is already
        // granted.
        if (!TextUtils.isEmpty(pem) && PermissionHelper.isNotGranted(pem)) {
            // requestedPermissions is recorded even when awaitingPermission ends up false.
            awaitingPermission = !PermissionHelper.request(this, 4008, pem);
            requestedPermissions = new String[]{pem};
        }
    }

    /**
     * Collects only the missing permissions, so when the camera permission is granted the array
     * passed on is empty.
     */
    public final void requestCameraPermission() {
        boolean cameraNotGranted = PermissionHelper.isNotGranted(Manifest.permission.CAMERA);
        ArrayList<String> permissions = new ArrayList<>();
        if (cameraNotGranted) {
            permissions.add(Manifest.permission.CAMERA);
        }
        String[] permissionArray = permissions.toArray(new String[0]);
        if (!PermissionHelper.requestForFragment(this, 4008, permissionArray)) {
            awaitingPermission = true;
            this.requestedPermissions = permissionArray;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Outside taps cannot close the dialog; the back key is handled below.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back reports false on key up and consumes the event, so the dialog stays open
                // until the caller reacts.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (CameraPermissionReqFragment.getListener(CameraPermissionReqFragment.this) != null) {
                        CameraPermissionReqFragment.getListener(CameraPermissionReqFragment.this).onResult(false);
                    }
                    return true;
                }
                return false;
            }
        });
        // Starts invisible so that nothing shows while the system prompt from the request below is
        // up.
        rootView = (ViewGroup) inflater.inflate(2131492967, container);
        rootView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(rootView, View.INVISIBLE);
        initViews(rootView);
        // Runs before the first onResume, which is why updateCameraState treats its first
        // not-granted pass specially.
        requestCameraPermission();
        return rootView;
    }

    public final void initViews(ViewGroup container) {
        cameraLayout = container.findViewById(2131297962);
        storageLayout = container.findViewById(2131297973);
        confirmLayout = container.findViewById(2131297960);
        cameraCheck = cameraLayout.findViewById(2131296761);
        storageCheck = storageLayout.findViewById(2131296762);
        container.findViewById(2131298254);
        TextView titleView = container.findViewById(2131298183);
        // The title text and the camera row's visibility both depend on whether the camera
        // permission is missing; the title is formatted with the app name.
        boolean cameraNotGranted = PermissionHelper.isNotGranted(Manifest.permission.CAMERA);
        titleView.setText(String.format(
                getString(cameraNotGranted ? 2131755522 : 2131755523),
                getString(R.string.app_name)));
        int cameraVisibility = cameraNotGranted ? View.VISIBLE : View.GONE;
        cameraLayout.setVisibility(cameraVisibility);
        VdsAgent.onSetViewVisibility(cameraLayout, cameraVisibility);
        // The storage row is always hidden.
        storageLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(storageLayout, View.GONE);
        cameraLayout.setOnClickListener(this);
        storageLayout.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        // count is only ever 0 or 1, so the confirm row is always hidden.
        int count = cameraNotGranted ? 1 : 0;
        if (count <= 1) {
            confirmLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(confirmLayout, View.GONE);
        }
    }

    public interface PermissionCallback {
        void onResult(boolean finish);
    }
}
