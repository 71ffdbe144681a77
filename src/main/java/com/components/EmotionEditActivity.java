/*
 * Builds a 512×512 captioned emoji from a photo. initViews decodes the photo through
 * PhotoAdjustActivity with the limit 1024, then wires the caption field so that every text change
 * re-renders. Seeding the caption from the index extra triggers the first render. render draws a
 * white square, a circle filled with the centred square of the photo and the caption near the
 * bottom; save writes the latest emoji to the gallery.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;

import java.util.List;

/**
 * Emoji maker editor: the face from the photo, cropped round, above a caption the user can edit
 * (the chosen item's index picks the starting caption); save puts the emoji in the gallery.
 */
public class EmotionEditActivity extends BaseMvpActivity {

    public static final String EXTRA_PATH = "EXTRA_PATH";
    public static final String EXTRA_INDEX = "extra_index";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";
    /**
     * Starting captions, picked by the index extra modulo their count.
     */
    public static final String[] CAPTIONS = {"早上好", "谢谢你", "点赞", "加油", "辛苦了", "晚安"};
    /**
     * Side of the square emoji in pixels; every position and size in render is a fraction of it.
     */
    public static final int SIZE = 512;

    public Bitmap photo;
    public Bitmap emoji;
    public ImageView emojiView;

    public static void startActivity(Activity activity, String path, int index, String from, boolean lockFun) {
        Intent intent = new Intent(activity, EmotionEditActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_LOCK_FUN, lockFun);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emotion_edit;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        emojiView = findViewById(R.id.iv_emotion_result);
        findViewById(R.id.tv_emotion_back).setOnClickListener(v -> finish());
        photo = PhotoAdjustActivity.decodeScaled(getIntent().getStringExtra(EXTRA_PATH), 1024);
        // render reads photo's size, so without a photo the screen closes before the caption
        // listener is attached.
        if (photo == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        EditText caption = findViewById(R.id.et_emotion_caption);
        // Attached before the setText below so that the starting caption also produces the first
        // emoji.
        caption.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                render(s.toString());
            }
        });
        // Index 7 gives 7 % 6 = 1, "谢谢你"; index -2 becomes 2, "点赞"; a missing extra gives 0,
        // "早上好".
        caption.setText(CAPTIONS[Math.abs(getIntent().getIntExtra(EXTRA_INDEX, 0)) % CAPTIONS.length]);
        findViewById(R.id.tv_emotion_save).setOnClickListener(v -> {
            // emoji stays null until a render has run, and saving without one reports failure.
            boolean saved = emoji != null && PhotoAdjustActivity.saveToGallery(this, emoji, "emoji_" + System.currentTimeMillis());
            Toast.makeText(this, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * A square emoji: round face (the centred square of the photo) in the upper part, caption
     * below.
     */
    public final void render(String caption) {
        // Each text change allocates a fresh 512×512 ARGB bitmap of 4 bytes per pixel, about 1 MB.
        emoji = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(emoji);
        canvas.drawColor(Color.WHITE);
        // Side of the largest centred square: an 800×600 photo gives 600, trimming 100 px from the
        // left and right edges.
        int side = Math.min(photo.getWidth(), photo.getHeight());
        // The face circle spans 70% of the side, 358.4 px. Its box starts at left (512 − 358.4) /
        // 2 = 76.8 and top 512 × 0.04 = 20.48.
        float faceSize = SIZE * 0.7f;
        float left = (SIZE - faceSize) / 2f;
        float top = SIZE * 0.04f;
        BitmapShader shader = new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Maps photo pixels into the face box: move the centred square to the origin, scale it to
        // faceSize, then shift it to (left, top). For 800×600 that is a shift of -100, 0, then a
        // scale of 358.4 / 600 ≈ 0.597.
        matrix.postTranslate(-(photo.getWidth() - side) / 2f, -(photo.getHeight() - side) / 2f);
        matrix.postScale(faceSize / side, faceSize / side);
        matrix.postTranslate(left, top);
        shader.setLocalMatrix(matrix);
        Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        facePaint.setShader(shader);
        // Only the circle is painted, so the shader's square image comes out cut round.
        canvas.drawCircle(left + faceSize / 2f, top + faceSize / 2f, faceSize / 2f, facePaint);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SIZE * 0.13f);
        // Long captions shrink to fit the width.
        float width = textPaint.measureText(caption);
        // Past 92% of the width (about 471 px), the size shrinks in proportion. A caption
        // measuring 600 px at the starting 66.56 drops to about 66.56 × 471 / 600 ≈ 52.3.
        if (width > SIZE * 0.92f) {
            textPaint.setTextSize(textPaint.getTextSize() * SIZE * 0.92f / width);
        }
        // Baseline at 94% of the height (481.28 px), centred on x = 256 by the CENTER alignment.
        canvas.drawText(caption, SIZE / 2f, SIZE * 0.94f, textPaint);
        emojiView.setImageBitmap(emoji);
    }
}
