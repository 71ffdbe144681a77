/*
 * Lets the user pick which system sound a downloaded ring becomes: ringtone, notification, alarm
 * or all three. show passes url and ringInfo as arguments. initViews reads them back, creates the
 * downloader for a folder on external storage and shapes the window as a full-width sheet at the
 * bottom. A tap first checks that the app may write system settings; then applyRing stores the
 * chosen type in ringType and starts the download. The onDownloaded callback reads ringType and
 * calls setRingtone, while onDownloadFailed only shows a toast.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.bytedance.msdk.support.RingDownloader;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.ToastHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

import java.io.File;

/**
 * Bottom sheet for setting a ring. A button click hands url and ringInfo to downloader. When
 * onDownloaded is called back with a path, setRingtone registers that file with MediaStore and makes
 * it a system default.
 */
public class SetRingDialog extends BaseDialogFragment implements RingDownloader.Listener {

    /**
     * Filled from the arguments in initViews and passed unchanged to every download.
     */
    public String url;
    public String ringInfo;
    /**
     * Target folder under the external storage root, handed to the downloader when it is created.
     */
    public String ringDir;
    public RingDownloader downloader;
    /**
     * Holds the RingtoneManager type chosen by the latest tap; onDownloaded reads it when the
     * callback arrives, not when the download started.
     */
    public int ringType;

    public static SetRingDialog show(FragmentActivity activity,
                                            String url,
                                            String ringInfo) {
        SetRingDialog setRingDialog = new SetRingDialog();
        Bundle bundle = new Bundle();
        // These keys must match the ones initViews reads back.
        bundle.putString("url", url);
        bundle.putString("ringinfo", ringInfo);
        setRingDialog.setArguments(bundle);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        setRingDialog.show(fragmentManager, "setbell");
        // Mirrors the show call to the VdsAgent hook, with the same manager and tag.
        VdsAgent.showDialogFragment(setRingDialog, fragmentManager, "setbell");
        return setRingDialog;
    }

    @Override
    public void initListeners(View view) {

    }

    @OnClick({R.id.ringtone_txt_setalarm, R.id.ringtone_txt_setwhole, R.id.ringtone_txt_setnotify, R.id.ringtone_txt_setcallring, R.id.dialog_close_btn})
    public void OnClick(View view) {
        if (view.getId() == R.id.dialog_close_btn) {
            dismissAllowingStateLoss();
        } else {
            // Setting default sounds writes system settings, which from API 23 needs the user's
            // grant. Without the grant, this tap opens the grant screen for this package and
            // starts no download.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(getContext())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + AppContextHolder.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, 200);
                } else {
                    applyRing(view);
                }
            } else {
                applyRing(view);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ringtone_setting;
    }

    @Override
    public void initViews(View view) {
        ringDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KanKan/Bells";
        downloader = new RingDownloader(this, ringDir);
        Bundle bundle = getArguments();
        // Without arguments, url and ringInfo stay null and are passed to the downloader as null.
        if (bundle != null) {
            url = bundle.getString("url");
            ringInfo = bundle.getString("ringinfo");
        }
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Zero decor padding, MATCH_PARENT width and BOTTOM gravity make the sheet span the full
        // screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams Params = window.getAttributes();
        Params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Params.width = WindowManager.LayoutParams.MATCH_PARENT;
        Params.gravity = Gravity.BOTTOM;
        Params.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(Params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDownloadFailed() {
        ToastHelper.show("设置铃声失败");
    }


    public final void applyRing(View view) {
        // Each button maps to one RingtoneManager type. The close button never reaches here
        // because OnClick handles it first, and any other id does nothing.
        switch (view.getId()) {
            case R.id.ringtone_txt_setalarm:
                ringType = RingtoneManager.TYPE_ALARM;
                downloader.download(url, ringInfo);
                break;
            case R.id.ringtone_txt_setcallring:
                ringType = RingtoneManager.TYPE_RINGTONE;
                downloader.download(url, ringInfo);
                break;
            case R.id.ringtone_txt_setnotify:
                ringType = RingtoneManager.TYPE_NOTIFICATION;
                downloader.download(url, ringInfo);
                break;
            case R.id.ringtone_txt_setwhole:
                // TYPE_ALL is the union of the three type bits (1 | 2 | 4 = 7), so setRingtone
                // replaces every default.
                ringType = RingtoneManager.TYPE_ALL;
                downloader.download(url, ringInfo);
                break;
        }
    }

    public final void setRingtone(int type, String ringPath) {
        // The current defaults are read first so that types the user did not pick can be written
        // back unchanged.
        Uri currentRingtone = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE);
        Uri currentNotify = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION);
        Uri currentAlarm = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);

        File file = new File(ringPath);
        Uri uri = null;
        String currentID = "";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        // The row is flagged for every sound type, so the same entry can serve as ringtone,
        // notification and alarm.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Uri finalUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        try {
            // The ID of any existing row for this path is kept before that row is deleted, because
            // the insert then creates a new row with a new ID.
            Cursor cursor = getContext().getContentResolver().query(finalUri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{ringPath}, null);
            if(cursor.moveToFirst()){
                currentID = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            }
            cursor.close();
            getContext().getContentResolver().delete(finalUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            uri = getContext().getContentResolver().insert(finalUri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri != null) {
            String lastPathSegmentRingtone = currentRingtone != null ? currentRingtone.getLastPathSegment() : "";
            String lastPathSegmentNotify = currentNotify != null ? currentNotify.getLastPathSegment() : "";
            String lastpathAlarm = currentAlarm != null ? currentAlarm.getLastPathSegment() : "";

            // Types are tested as bits. For TYPE_ALARM (4), 4 & 1 is 0, so the ringtone falls
            // through to the ID check, and only the alarm is forced to the new uri.
            if ((type & RingtoneManager.TYPE_RINGTONE) != 0) {
                currentRingtone = uri;
            } else if (!currentID.isEmpty() && lastPathSegmentRingtone.equals(currentID)) {
                currentRingtone = uri;
            }
            if ((type & RingtoneManager.TYPE_NOTIFICATION) != 0) {
                currentNotify = uri;
            } else if (!currentID.isEmpty() && lastPathSegmentNotify.equals(currentID)) {
                currentNotify = uri;
            }
            if ((type & RingtoneManager.TYPE_ALARM) != 0) {
                currentAlarm = uri;
            } else if (!currentID.isEmpty() && lastpathAlarm.equals(currentID)) {
                currentAlarm = uri;
            }


            // All three defaults are written back; those not changed above keep the value read at
            // the start.
            RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE,
                    currentRingtone);
            RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION,
                    currentNotify);
            RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM,
                    currentAlarm);
            ToastHelper.show("设置铃声成功");
            AnalyticsEvents.onEvent("RingSetTrue");

        }

    }

    @Override
    public void onDownloaded(String name, String path) {
        // The name argument is not used; the type comes from the shared ringType field.
        setRingtone(ringType, path);
    }
}
