/*
 * The photo from the path extra is decoded to at most 1280 px on its longer side and masked once
 * into cutOut. Every swatch tap then rebuilds result by filling a colour and drawing cutOut over
 * it. The four swatch views take the four BACKGROUNDS entries in order, the index extra chooses
 * only which one is shown first, and save writes the latest result to the gallery.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;

import java.util.List;

/**
 * Cut-out editor: the portrait is cut out of the photo (a soft-edged centred portrait oval stands
 * in for the cloud segmentation) and placed on a chosen background colour; save puts the result
 * in the gallery. The material index picks the starting background.
 */
public class MattingEditActivity extends BaseMvpActivity {

    public static final String EXTRA_PATH = "EXTRA_PATH";
    public static final String EXTRA_INDEX = "extra_index";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";
    /**
     * Colours are ARGB and are paired with the swatch views by position.
     */
    public static final int[] BACKGROUNDS = {0xFF4A90E2, 0xFFE94B3C, 0xFFFFFFFF, 0xFF7ED321};

    /**
     * Transparent outside the oval; it is built once and reused for every background.
     */
    public Bitmap cutOut;
    /**
     * Replaced by each showOn call and null until the first one; save checks for null.
     */
    public Bitmap result;
    public ImageView resultView;

    public static void startActivity(Activity activity, String path, int index, String from, boolean lockFun) {
        Intent intent = new Intent(activity, MattingEditActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_LOCK_FUN, lockFun);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matting_edit;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        resultView = findViewById(R.id.iv_matting_result);
        findViewById(R.id.tv_matting_edit_back).setOnClickListener(v -> finish());
        Bitmap photo = PhotoAdjustActivity.decodeScaled(getIntent().getStringExtra(EXTRA_PATH), 1280);
        if (photo == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        cutOut = cutOutPortrait(photo);
        // This array must not be longer than BACKGROUNDS, because the loop indexes both arrays
        // with the same i.
        int[] swatches = {R.id.tv_matting_bg_0, R.id.tv_matting_bg_1, R.id.tv_matting_bg_2, R.id.tv_matting_bg_3};
        for (int i = 0; i < swatches.length; i++) {
            // A per-iteration final copy, so each click listener captures its own colour.
            final int color = BACKGROUNDS[i];
            findViewById(swatches[i]).setBackgroundColor(color);
            findViewById(swatches[i]).setOnClickListener(v -> showOn(color));
        }
        findViewById(R.id.tv_matting_save).setOnClickListener(v -> {
            // Short-circuiting means no gallery write is tried while result is null.
            boolean saved = result != null && PhotoAdjustActivity.saveToGallery(this, result, "matting_" + System.currentTimeMillis());
            Toast.makeText(this, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        });
        // abs and modulo fold any index into 0..3: index 6 picks entry 2, and -5 picks entry 1.
        showOn(BACKGROUNDS[Math.abs(getIntent().getIntExtra(EXTRA_INDEX, 0)) % BACKGROUNDS.length]);
    }

    /**
     * Keeps the centred portrait oval (80% of the width, 90% of the height) and clears the rest.
     */
    public static Bitmap cutOutPortrait(Bitmap photo) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // For a 1000x800 photo, the oval spans from (100, 40) to (900, 760).
        canvas.drawOval(new RectF(w * 0.1f, h * 0.05f, w * 0.9f, h * 0.95f), paint);
        // SRC_IN keeps photo pixels only where the oval has alpha, and the anti-aliased oval edge
        // gives a partly transparent, soft border.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The photo is drawn at the origin with the same size as the mask, so its pixels line up
        // with the oval.
        canvas.drawBitmap(photo, 0, 0, paint);
        return out;
    }

    public final void showOn(int backgroundColor) {
        // A new bitmap is made on each call, so earlier colours never show through.
        result = Bitmap.createBitmap(cutOut.getWidth(), cutOut.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The colour is filled first so it shows wherever cutOut is transparent.
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(cutOut, 0, 0, null);
        resultView.setImageBitmap(result);
    }
}
