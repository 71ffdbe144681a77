package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.talnodex.ksdzb.bean.face.CommonFaceBean;
import com.talnodex.ksdzb.bean.face.FaceTemplateBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Animal-prediction report presenter. The animal templates come from the asset
 * "animal/templates.json": [{"name": "...", "image": "animal/cat.jpg", "face": [left, top, right, bottom]}, ...]
 * (face = the animal's face box in that image, in pixels). The user's face is matched to the
 * template whose face box has the nearest width/height ratio; both pictures are then drawn with
 * their faces on the same box of the view's container, so the crossfade morphs face onto face.
 */
public class AnimalPredictPresenter extends BasePresenter<AnimalPredictView> {
    private static final String TEMPLATES_ASSET = "animal/templates.json";
    /** Part of the container width the face box takes. */
    private static final float FACE_WIDTH_FRACTION = 0.5f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<FaceTemplateBean> templates = Collections.emptyList();
    private volatile boolean released;

    public AnimalPredictPresenter(AnimalPredictView view) {
        super(view instanceof Context ? (Context) view : AppContextHolder.getContext());
        attachView(view);
    }

    /** Loads the animal templates in the background, then tells the view. */
    public void loadAnimalTemplates() {
        AnimalPredictView view = attachedView();
        if (view != null) {
            view.showLoading();
        }
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            final List<FaceTemplateBean> loaded = loadTemplates(appContext);
            mainHandler.post(() -> {
                templates = loaded;
                AnimalPredictView v = attachedView();
                if (v != null && !released) {
                    v.onFacesDetected(loaded);
                }
            });
        }, "animal-templates").start();
    }

    /**
     * Matches the face (its box in the picture scaled by imgScale) to an animal and shows the user
     * picture and the animal picture face-aligned, then starts the crossfade.
     */
    public void showPrediction(final String imagePath, final CommonFaceBean face, final float imgScale) {
        final AnimalPredictView view = attachedView();
        if (view == null || face == null || face.getFaceRect() == null) {
            return;
        }
        int[] size = view.getContainerSize();
        final int width = size != null && size.length > 1 && size[0] > 0 ? size[0] : 720;
        final int height = size != null && size.length > 1 && size[1] > 0 ? size[1] : 960;
        final float scale = imgScale > 0 ? imgScale : 1f;
        final Context appContext = context.getApplicationContext();
        final List<FaceTemplateBean> candidates = templates;
        new Thread(() -> {
            RectF faceRect = new RectF(face.getFaceRect().left / scale, face.getFaceRect().top / scale,
                    face.getFaceRect().right / scale, face.getFaceRect().bottom / scale);
            Bitmap photo = decode(imagePath, width, height);
            final Bitmap effect = photo == null ? null : alignFace(photo, scaleRect(faceRect, photo, imagePath),
                    face.getRollAngle(), width, height);
            FaceTemplateBean animal = match(candidates, faceRect);
            Bitmap animalBitmap = null;
            if (animal != null) {
                Bitmap source = decodeAsset(appContext, animal.getImagePath());
                if (source != null) {
                    animalBitmap = alignFace(source, animal.getFaceRect(), 0f, width, height);
                }
            }
            final Bitmap animalResult = animalBitmap;
            mainHandler.post(() -> {
                AnimalPredictView v = attachedView();
                if (v == null || released) {
                    return;
                }
                ImageView effectView = v.getEffectImageView();
                if (effectView != null && effect != null) {
                    effectView.setImageBitmap(effect);
                }
                ImageView animalView = v.getAnimalImageView();
                if (animalView != null && animalResult != null) {
                    animalView.setImageBitmap(animalResult);
                }
                v.hideLoading();
                v.startAnimation(true);
            });
        }, "animal-predict").start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        released = true;
    }

    /** The template whose face box ratio is nearest to the user's. */
    private static FaceTemplateBean match(List<FaceTemplateBean> candidates, RectF face) {
        if (candidates == null || candidates.isEmpty() || face.height() <= 0) {
            return null;
        }
        float ratio = face.width() / face.height();
        FaceTemplateBean best = null;
        float bestDiff = Float.MAX_VALUE;
        for (FaceTemplateBean template : candidates) {
            RectF box = template.getFaceRect();
            if (box == null || box.height() <= 0) {
                continue;
            }
            float diff = Math.abs(box.width() / box.height() - ratio);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = template;
            }
        }
        return best;
    }

    /**
     * Draws the source into a width x height bitmap so that the face box lands centred, taking
     * FACE_WIDTH_FRACTION of the width, and turned upright by rollAngle.
     */
    private static Bitmap alignFace(Bitmap source, RectF face, float rollAngle, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        float faceWidth = face.width() > 0 ? face.width() : source.getWidth();
        float s = width * FACE_WIDTH_FRACTION / faceWidth;
        Matrix matrix = new Matrix();
        matrix.postTranslate(-face.centerX(), -face.centerY());
        matrix.postRotate(-rollAngle);
        matrix.postScale(s, s);
        matrix.postTranslate(width / 2f, height * 0.45f);
        canvas.drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** Maps a face box given for the full-size picture onto the (possibly subsampled) bitmap. */
    private static RectF scaleRect(RectF face, Bitmap decoded, String imagePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bounds);
        if (bounds.outWidth <= 0) {
            return face;
        }
        float f = decoded.getWidth() / (float) bounds.outWidth;
        return new RectF(face.left * f, face.top * f, face.right * f, face.bottom * f);
    }

    private static Bitmap decode(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap decodeAsset(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static List<FaceTemplateBean> loadTemplates(Context context) {
        List<FaceTemplateBean> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open(TEMPLATES_ASSET)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            JSONArray array = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                JSONArray box = item.getJSONArray("face");
                list.add(new FaceTemplateBean(item.optString("name"), item.getString("image"),
                        new RectF((float) box.getDouble(0), (float) box.getDouble(1),
                                (float) box.getDouble(2), (float) box.getDouble(3))));
            }
        } catch (Exception e) {
            // no templates: the photo is still shown
        }
        return list;
    }
}
