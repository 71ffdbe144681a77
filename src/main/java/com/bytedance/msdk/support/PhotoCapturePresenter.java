package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.ksdzb.bean.face.FaceRectBean;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo-capture presenter: saves a captured frame (mirrored for the front camera, as it was seen),
 * keeps the faces found in it as the last face data (MMKV "MMKV_ID_FACE_DATA"), and hands the
 * saved path to the view.
 */
public class PhotoCapturePresenter extends BasePresenter<TakePhotoView> {

    public static final String MMKV_ID = "MMKV_ID_FACE_DATA";
    public static final String KEY_PATH = "KEY_FACE_IMG_PATH";
    public static final String KEY_RECTS = "KEY_FACE_RECTS";
    public static final String KEY_MODE = "KEY_FACE_MODE";

    /**
     * Face-scan mode of face data found by local detection.
     */
    public static final int MODE_LOCAL_FACES = 3;

    public PhotoCapturePresenter(Context context) {
        super(context);
    }

    /**
     * Saves the captured frame and its faces, then tells the view the photo's path.
     */
    public void savePhoto(final Bitmap bitmap, final boolean frontCamera) {
        if (bitmap == null) {
            return;
        }
        ThreadPool.runOnNonUIThread(() -> {
            Bitmap photo = frontCamera ? mirror(bitmap) : bitmap;
            final String path;
            try {
                path = save(photo);
            } catch (IOException e) {
                return;
            }
            saveFaces(path, PhotoFaceDetector.detect(photo));
            ThreadPool.runUITask(() -> {
                TakePhotoView view = attachedView();
                if (view != null) {
                    view.onPhotoSaved(path);
                }
            });
        });
    }

    public static Bitmap mirror(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1F, 1F);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public String save(Bitmap photo) throws IOException {
        File dir = new File(context.getFilesDir(), "photo");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "take_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    public void saveFaces(String path, List<wwwWwWWwwwWwW> faces) {
        List<FaceRectBean> rects = new ArrayList<>();
        for (wwwWwWWwwwWwW face : faces) {
            Rect box = face.getBoundingBox();
            rects.add(new FaceRectBean(box.left, box.top, box.right, box.bottom));
        }
        MMKV mmkv = MMKV.mmkvWithID(MMKV_ID);
        mmkv.encode(KEY_PATH, path);
        mmkv.encode(KEY_RECTS, new Gson().toJson(rects));
        mmkv.encode(KEY_MODE, MODE_LOCAL_FACES);
    }

    /**
     * Face-scan mode of the saved face data (-1 when there is none).
     */
    public int getSavedFaceMode() {
        return MMKV.mmkvWithID(MMKV_ID).decodeInt(KEY_MODE, -1);
    }

    /**
     * The saved face rectangles of the image (empty when the saved data is of another image).
     */
    public List<FaceRectBean> getSavedFaceRects(String imagePath) {
        MMKV mmkv = MMKV.mmkvWithID(MMKV_ID);
        String json = mmkv.decodeString(KEY_RECTS);
        if (imagePath == null || !TextUtils.equals(imagePath, mmkv.decodeString(KEY_PATH)) || TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<FaceRectBean> rects = new Gson().fromJson(json, new TypeToken<List<FaceRectBean>>() {
        }.getType());
        return rects != null ? rects : new ArrayList<>();
    }
}
