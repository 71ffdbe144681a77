/*
 * The photo from the path extra is decoded to at most 1600 px. rotate turns the bitmap in memory
 * in 90-degree steps while rotation keeps the total. confirm writes a cached JPEG only when that
 * total isn't 0, then forwards the path twice, along with the action, from, statistic prefix, lock
 * and index extras, to ScanningActivity. The static helpers decodeScaled, saveJpeg and
 * saveToGallery are also called by the cut-out editor.
 */
package com.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Shows the taken or picked photo so it can be turned upright before the face scan. Confirming
 * saves the turned copy (if turned) and opens ScanningActivity with it; retake goes back to the
 * camera page.
 */
public class PhotoAdjustActivity extends BaseMvpActivity {

    public static final String EXTRA_PATH = "EXTRA_PATH";
    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_BACK_CAMERA = "EXTRA_BACK_CAMERA";
    public static final String EXTRA_FROM_CAMERA = "EXTRA_FROM_CAMERA";
    public static final String EXTRA_STATISTIC_PREFIX = "EXTRA_STATISTIC_PREFIX";
    public static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";
    public static final String EXTRA_INDEX = "extra_index";

    public Bitmap photo;
    /**
     * Kept in 0, 90, 180 or 270 degrees; four turns bring it back to 0, and confirm then uses the
     * original file.
     */
    public int rotation;
    public ImageView photoView;

    public static void start(Activity activity, String path, String action, String from, boolean backCamera,
                             boolean fromCamera, String statisticPrefix, boolean lockFun, int index) {
        Intent intent = new Intent(activity, PhotoAdjustActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_BACK_CAMERA, backCamera);
        intent.putExtra(EXTRA_FROM_CAMERA, fromCamera);
        intent.putExtra(EXTRA_STATISTIC_PREFIX, statisticPrefix);
        intent.putExtra(EXTRA_LOCK_FUN, lockFun);
        intent.putExtra(EXTRA_INDEX, index);
        activity.startActivity(intent);
    }

    /**
     * Decodes a picture file, shrunk by powers of two until its longer side is at most maxSide.
     */
    public static Bitmap decodeScaled(String path, int maxSide) {
        // A null or empty path gives null, which callers show as a read failure.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000x3000 with a maximum of 1280 gives 4000, then 2000, then 1000, so the
        // sample is 4 and the result about 1000x750. If the size can't be read, the sample stays
        // at 1 and the second decode yields null.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        // Fresh options turn inJustDecodeBounds off again, so the second pass decodes pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as JPEG; returns the file's path, or null when writing failed.
     */
    public static String saveJpeg(Bitmap bitmap, File file) {
        // try-with-resources closes the stream whether compress succeeds, fails or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 92, and the path is returned only when compress reports success.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            // Any failure, such as a missing directory, gives null instead of an exception.
            return null;
        }
    }

    /**
     * Adds the picture to the system gallery; false when that failed.
     */
    public static boolean saveToGallery(Context context, Bitmap bitmap, String title) {
        try {
            // insertImage returns the new entry's URI string, or null, so null means nothing was
            // saved.
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, "") != null;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_adjust;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        photoView = findViewById(R.id.iv_photo_adjust);
        // Capped at 1600 px on the longer side to limit memory before any rotation copies.
        photo = decodeScaled(getIntent().getStringExtra(EXTRA_PATH), 1600);
        if (photo == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        photoView.setImageBitmap(photo);
        findViewById(R.id.tv_photo_adjust_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_photo_adjust_rotate).setOnClickListener(v -> rotate());
        findViewById(R.id.tv_photo_adjust_retake).setOnClickListener(v -> {
            TakePhotoActivity.startWithAction(this, getIntent().getStringExtra(EXTRA_ACTION), getIntent().getStringExtra(EXTRA_FROM));
            finish();
        });
        findViewById(R.id.tv_photo_adjust_confirm).setOnClickListener(v -> confirm());
    }

    public final void rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Each turn makes a filtered, rotated copy with width and height swapped and replaces the
        // previous bitmap, so the turns build on each other.
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        rotation = (rotation + 90) % 360;
        photoView.setImageBitmap(photo);
    }

    public final void confirm() {
        Intent intent = getIntent();
        String path = intent.getStringExtra(EXTRA_PATH);
        // Skipping the write when unrotated sends the original file, at its full resolution, to
        // the scan.
        if (rotation != 0) {
            File dir = new File(getCacheDir(), "photo_adjust");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A millisecond timestamp gives each write its own file name.
            String turned = saveJpeg(photo, new File(dir, "adjust_" + System.currentTimeMillis() + ".jpg"));
            // If the write failed, the original, unturned path is used instead.
            if (turned != null) {
                path = turned;
            }
        }
        ScanningActivity.startActivity(this, intent.getStringExtra(EXTRA_ACTION), path, path,
                intent.getStringExtra(EXTRA_FROM), intent.getStringExtra(EXTRA_STATISTIC_PREFIX),
                intent.getBooleanExtra(EXTRA_LOCK_FUN, false), intent.getIntExtra(EXTRA_INDEX, 0));
        // Finishing here means going back from the scan does not return to this page.
        finish();
    }
}
