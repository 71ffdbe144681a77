/*
 * Shows a bottom share panel for one piece of media and sends it to a chat app; one factory takes
 * a bitmap, the other a GIF path. The bitmap travels in a field, while the path and function label
 * go in the arguments. onCreate reads the arguments and closes the panel when it finds nothing to
 * share. Each button sets clicked before dismissing, so onDismiss can tell a button choice from
 * any other close; both cases are logged as analytics events tagged with functionItem.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.PackageUtils;
import com.bytedance.msdk.support.WeChatShare;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

import java.io.File;

public class ShareDialog extends BaseDialogFragment {

    /**
     * True once any button handler has run; onDismiss reads it to decide whether to log a close
     * made without a button.
     */
    public boolean clicked;
    /**
     * Read from the arguments with empty-string defaults in onCreate.
     */
    public String gifPath;
    public String videoPath;

    /**
     * Image to share when set and not recycled; onWechatSessionClick tries it before the video and
     * GIF paths.
     */
    public Bitmap bitmap;
    /**
     * Label sent with every analytics event of this panel; null when the argument is absent.
     */
    public String functionItem;

    /**
     * The bitmap is kept in the field, not parcelled into the arguments, where a large one overflows
     * the saved state. A panel the system re-creates has no bitmap, so onCreate closes it at once.
     */
    public static ShareDialog newInstance(FragmentActivity activity, Bitmap bitmap, String function) {
        ShareDialog shareDialog = new ShareDialog();

        Bundle bundle = new Bundle();
        shareDialog.bitmap = bitmap;
        bundle.putString("ex_fun", function);
        shareDialog.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        shareDialog.show(fragmentManager, "share");
        VdsAgent.showDialogFragment(shareDialog, fragmentManager, "share");

        return shareDialog;
    }

    /**
     * Only the path and label go into the arguments, so this variant keeps its content when the
     * system re-creates it.
     */
    public static ShareDialog newInstance(FragmentActivity activity, String path, String function) {
        ShareDialog shareDialog = new ShareDialog();

        Bundle bundle = new Bundle();
        bundle.putString("ex_gif", path);
        bundle.putString("ex_fun", function);
        shareDialog.setArguments(bundle);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        shareDialog.show(fragmentManager, "share");
        VdsAgent.showDialogFragment(shareDialog, fragmentManager, "share");

        return shareDialog;
    }

    @Override
    public void initListeners(View view) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_share_panel;
    }

    @Override
    public void initViews(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The panel spans the full width at the bottom edge, sized to its content, with a
        // transparent background around the layout.
        WindowManager.LayoutParams p = window.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        p.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(p);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);

        // The timeline entry is hidden, both its layout and its text; each change is also reported
        // to the VdsAgent hook.
        View viewById = view.findViewById(R.id.layout_sharemoment);
        viewById.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewById, View.GONE);
        View momentView = view.findViewById(R.id.txt_moment);
        momentView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(momentView, View.GONE);
        // functionItem is already set here because onCreate runs before the view this method
        // receives exists.
        AnalyticsEvents.onEvent("SharePanelShow", new String[]{"functionItem", functionItem});

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        // Set before dismissing so that onDismiss does not log this as a close without a button.
        clicked = true;
        dismissAllowingStateLoss();
        AnalyticsEvents.onEvent("SharePanelCancel", new String[]{"functionItem", functionItem});

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoPath = bundle.getString("ex_video", "");
            String coverPath = bundle.getString("ex_cover", "");
            gifPath = bundle.getString("ex_gif","");
            // Unlike the paths, this key has no default, so functionItem may be null.
            functionItem = bundle.getString("ex_fun");
        }
        // The panel closes with a wait message only when all three sources are unusable: no video
        // path, no live bitmap and no GIF path. With the GIF factory, gifPath is non-empty, so the
        // panel stays open even without a bitmap.
        if (TextUtils.isEmpty(videoPath)) {
            if (bitmap == null || bitmap.isRecycled()) {
                if (TextUtils.isEmpty(gifPath)) {
                    dismissAllowingStateLoss();
                    ToastUtils.show(R.string.state_prepare_wait);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Logged only when no button handler ran, such as after a touch outside the panel.
        if (!clicked) {
            AnalyticsEvents.onEvent("SharePanelShadow", new String[]{"functionItem", functionItem});
        }
    }

    @OnClick({R.id.layout_sharefri, R.id.txt_fri})
    public void onWechatSessionClick() {
        clicked = true;
        // Checks for the chat app by its package name; without it, a toast asks the user to
        // install it and nothing is sent.
        if (PackageUtils.isInstalled(getContext(), "com.tencent.mm")) {
            if (bitmap != null && !bitmap.isRecycled()) {
                // The bitmap is first saved to MediaStore, and the returned content URI is handed
                // to the target app. If saving returns null nothing is sent, but the panel still
                // closes and the event is logged.
                String bitmapPath = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap, null, null);
                if (bitmapPath != null) {
                    Uri imageUri = Uri.parse(bitmapPath);
                    Intent mIntent = new Intent();
                    // An explicit component sends straight to the app's image share screen instead
                    // of showing a chooser.
                    ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    mIntent.setComponent(comp);
                    mIntent.setAction(Intent.ACTION_SEND);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mIntent.setType("image/*");
                    mIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    startActivity(mIntent);
                }
            }else if (!TextUtils.isEmpty(videoPath)) { //video
                File videoFile = new File(videoPath);
                // File paths are exposed through this app's FileProvider under the package name
                // plus .fileprovider, and the read-grant flag lets the receiving app open the
                // content URI.
                Uri videoUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileprovider", videoFile);
                Intent mIntent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                mIntent.setComponent(comp);
                mIntent.setAction(Intent.ACTION_SEND);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mIntent.setType("video/*");
                mIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                startActivity(mIntent);
            }else if(!TextUtils.isEmpty(gifPath)){
                File gifFile = new File(gifPath);
                Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".fileprovider", gifFile);
                Intent mIntent = new Intent();
                ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                mIntent.setComponent(comp);
                mIntent.setAction(Intent.ACTION_SEND);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mIntent.setType("image/*");
                mIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                startActivity(mIntent);
            }
        } else {
            ToastUtils.show(R.string.str_plz_check_install_wechat);
        }
        // Whichever branch ran, the panel closes and the event is logged, even when nothing was
        // sent.
        dismissAllowingStateLoss();
        AnalyticsEvents.onEvent("SharePanelWeChatFriend", new String[]{"functionItem", functionItem});
    }



    @OnClick({R.id.layout_sharemoment, R.id.txt_moment})
    public void onWechatTimelineClick() {
        clicked = true;
        // This button checks installation through the share SDK's API, not the package lookup the
        // friend button uses.
        if (WeChatShare.getInstance().getApi().isWXAppInstalled()) {
            // Only a non-video share sends, passing the bitmap field to shareImage; with a video
            // path nothing is sent, but the panel still closes.
            if (TextUtils.isEmpty(videoPath)) { //picture
                // 1: WeChat moments scene
                WeChatShare.getInstance().shareImage(bitmap, 1);
            }
        } else {
            ToastUtils.show(R.string.str_plz_check_install_wechat);
        }
        dismissAllowingStateLoss();
        AnalyticsEvents.onEvent("SharePanelWeChatMoment", new String[]{"functionItem", functionItem});
    }

}
