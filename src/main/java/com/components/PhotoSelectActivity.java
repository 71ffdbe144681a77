/*
 * Lets the user choose the photo for a function, either from the system gallery or by tapping a
 * bundled model face, and turns it into a JPEG file in the app cache. The caller's options arrive
 * as intent extras from startActivity and are read again in initViews and deliver. Both the
 * gallery route (openAlbum, then onActivityResult and copyToFile) and the model route (wWwWwwWw)
 * end in deliver. With continue flow and function "PS" or "Emotion", deliver starts the matching
 * editor; otherwise it returns RESULT_OK with the path and the direct-scan flag.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Picks the photo for a face function: from the album, or one of the stock model faces
 * (ModelSelectFragment). The picture is copied to a file and its path returned as
 * EXTRA_PHOTO_PATH; a model face is marked EXTRA_DIRECT_SCAN since it needs no adjusting. When
 * the caller asked this page to carry on itself (cut-out, or emoji from the home page, where the
 * camera page has already closed), the album pick goes straight to the editor instead.
 */
public class PhotoSelectActivity extends BaseMvpActivity {

    public static final String EXTRA_PHOTO_PATH = "EXTRA_PHOTO_PATH";
    public static final String EXTRA_DIRECT_SCAN = "EXTRA_DIRECT_SCAN";
    public static final String EXTRA_PREVIEW_SUPPORTED = "EXTRA_PREVIEW_SUPPORTED";
    public static final String EXTRA_FUNCTION_NAME = "EXTRA_FUNCTION_NAME";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";
    public static final String EXTRA_CONTINUE_FLOW = "EXTRA_CONTINUE_FLOW";
    public static final String EXTRA_INDEX = "extra_index";
    public static final String EXTRA_STATISTIC_NAME = "EXTRA_STATISTIC_NAME";
    /**
     * Request code of the gallery pick; onActivityResult ignores any other code.
     */
    public static final int REQUEST_ALBUM = 4100;

    public static void startActivity(Activity activity, int requestCode, boolean previewSupported, String functionName,
                                     String fromSource, boolean lockFun, boolean continueFlow, int index,
                                     String statisticName) {
        Intent intent = new Intent(activity, PhotoSelectActivity.class);
        intent.putExtra(EXTRA_PREVIEW_SUPPORTED, previewSupported);
        intent.putExtra(EXTRA_FUNCTION_NAME, functionName);
        intent.putExtra(EXTRA_FROM, fromSource);
        intent.putExtra(EXTRA_LOCK_FUN, lockFun);
        intent.putExtra(EXTRA_CONTINUE_FLOW, continueFlow);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_STATISTIC_NAME, statisticName);
        // The result comes back to the given activity under requestCode, so the caller must match
        // that code to read EXTRA_PHOTO_PATH and EXTRA_DIRECT_SCAN.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_select;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_photo_select_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_photo_select_album).setOnClickListener(v -> openAlbum());
        boolean continueFlow = getIntent().getBooleanExtra(EXTRA_CONTINUE_FLOW, false);
        // Model faces only make sense for the face functions, which return to the camera page.
        TextView modelTitle = findViewById(R.id.tv_photo_select_model_title);
        modelTitle.setVisibility(continueFlow ? View.GONE : View.VISIBLE);
        // The lookup keeps a recreated activity, whose fragment manager restored the earlier
        // fragment, from adding a second model list.
        if (!continueFlow && getSupportFragmentManager().findFragmentById(R.id.photo_select_models) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.photo_select_models, ModelSelectFragment.newInstance())
                    .commitAllowingStateLoss();
        }
        // In continue flow the gallery opens at once, and this page's own screen only sits behind
        // it until the pick returns.
        if (continueFlow) {
            openAlbum();
        }
    }

    public final void openAlbum() {
        Intent pick = new Intent(Intent.ACTION_PICK, null);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pick, REQUEST_ALBUM);
    }

    /**
     * A model face was tapped: its drawable becomes the photo.
     */
    public void wWwWwwWw(Uri uri, int resId, int position) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        // A null bitmap or an empty path from saveJpeg ends in the toast below, and the page stays
        // open.
        String path = bitmap == null ? null : PhotoAdjustActivity.saveJpeg(bitmap, newPhotoFile("model_" + position));
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        deliver(path, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM) {
            return;
        }
        // A cancelled pick or one with no Uri delivers nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            // Nothing else to show when this page only stood in for the album.
            if (getIntent().getBooleanExtra(EXTRA_CONTINUE_FLOW, false)) {
                finish();
            }
            return;
        }
        // The content Uri is copied into the cache, so callers get a plain file path as on the
        // model-face route.
        String path = copyToFile(data.getData());
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        deliver(path, false);
    }

    public final void deliver(String path, boolean directScan) {
        Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_CONTINUE_FLOW, false)) {
            // Missing extras fall back to index 0, lock false and a null source and function; a
            // null function matches neither editor and ends in the normal result.
            int index = intent.getIntExtra(EXTRA_INDEX, 0);
            String from = intent.getStringExtra(EXTRA_FROM);
            boolean lock = intent.getBooleanExtra(EXTRA_LOCK_FUN, false);
            String function = intent.getStringExtra(EXTRA_FUNCTION_NAME);
            if ("PS".equals(function)) {
                MattingEditActivity.startActivity(this, path, index, from, lock);
                // The page finishes without setResult, so its own caller sees RESULT_CANCELED and
                // the editor carries the photo on.
                finish();
                return;
            }
            if ("Emotion".equals(function)) {
                EmotionEditActivity.startActivity(this, path, index, from, lock);
                finish();
                return;
            }
        }
        // Reached by every function other than "PS" and "Emotion", and by every call made without
        // continue flow.
        Intent result = new Intent();
        result.putExtra(EXTRA_PHOTO_PATH, path);
        result.putExtra(EXTRA_DIRECT_SCAN, directScan);
        setResult(RESULT_OK, result);
        finish();
    }

    public final File newPhotoFile(String name) {
        File dir = new File(getCacheDir(), "photo_select");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond suffix keeps repeated picks apart, e.g. "album" becomes
        // album_<millis>.jpg under cache/photo_select.
        return new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
    }

    public final String copyToFile(Uri uri) {
        File file = newPhotoFile("album");
        // Try-with-resources closes both streams on every exit, including the early return when
        // the resolver gives no stream.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1, writing only the bytes each read
            // filled.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure to open or copy gives null, which onActivityResult turns into the
            // read-failure toast.
            return null;
        }
    }
}
