package com.bytedance.msdk.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.bean.face.AgeCameraFaceBean;
import com.talnodex.ksdzb.bean.face.BaseFaceScanBean;
import com.talnodex.ksdzb.bean.face.FaceDetectBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Face scan presenter of the scanning and report screens. It scales the photo down, sends it to
 * the backend face API (POST face/scan on the face API address KidFaceHelper.baseUrl(), JSON
 * {"pic": base64 JPEG, "action": ..., "priority": ...}, answer {"code", "msg", "data"}) and hands
 * the face bean to the view (FaceScanListener): AgeCameraFaceBean for rejuvenation and animal
 * prediction, FaceDetectBean for the other functions. Face coordinates in the answer are in the
 * scaled photo: divide by getScale() for the original.
 */
public class FaceScanPresenter extends BasePresenter<Object> {
    /** Longest side of the photo sent to the face API. */
    private static final int MAX_SIDE = 1024;
    /** "No usable face" message, one of the face error texts the report screen checks for. */
    private static final int MSG_NO_FACE = 2131755215;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private String action;
    private volatile float scale = 1.0f;

    public FaceScanPresenter(Context context) {
        super(context);
    }

    public FaceScanPresenter(Context context, String action) {
        super(context);
        this.action = action;
    }

    /** Sets the current function (ACTION_...). */
    public void setAction(String action) {
        this.action = action;
    }

    /** Whether answers come fast (Wi-Fi): the scan animation can then be short. */
    public boolean isFastNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Scale the photo was resized by before the scan (1 when it was not). */
    public float getScale() {
        return scale;
    }

    /** Scans the photo for a face and reports the result or an error dialog to the view. */
    public void scan(final String imagePath, final int priority) {
        final String currentAction = action;
        new Thread(() -> {
            String pic = encode(imagePath);
            if (pic == null) {
                fail(true, R.string.failed_to_perform);
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("pic", pic);
            body.addProperty("action", currentAction);
            body.addProperty("priority", priority);
            Request request;
            try {
                request = new Request.Builder()
                        .url(KidFaceHelper.baseUrl() + "face/scan")
                        .post(RequestBody.create(JSON, body.toString()))
                        .build();
            } catch (IllegalArgumentException e) {
                fail(false, R.string.error_no_net);
                return;
            }
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(false, R.string.error_no_net);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody responseBody = response.body()) {
                        if (!response.isSuccessful() || responseBody == null) {
                            fail(false, R.string.failed_to_perform);
                            return;
                        }
                        JsonObject answer = gson.fromJson(responseBody.string(), JsonObject.class);
                        JsonElement data = answer == null ? null : answer.get("data");
                        if (answer == null || !answer.has("code") || answer.get("code").getAsInt() != 0
                                || data == null || data.isJsonNull()) {
                            fail(true, MSG_NO_FACE);
                            return;
                        }
                        BaseFaceScanBean bean = toBean(currentAction, data);
                        if (bean == null) {
                            fail(true, MSG_NO_FACE);
                            return;
                        }
                        mainHandler.post(() -> {
                            Object view = attachedView();
                            if (view instanceof FaceScanListener) {
                                ((FaceScanListener) view).onResult(bean);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        fail(false, R.string.failed_to_perform);
                    }
                }
            });
        }, "face-scan").start();
    }

    private BaseFaceScanBean toBean(String currentAction, JsonElement data) {
        if (TextUtils.equals(currentAction, "ACTION_REJUVENATION_SHUTTER")
                || TextUtils.equals(currentAction, "ACTION_ANIMAL_PREDICT")) {
            AgeCameraFaceBean bean = gson.fromJson(data, AgeCameraFaceBean.class);
            if (bean == null || bean.getFaceContour() == null || bean.getFaceContour().length == 0) {
                return null;
            }
            bean.setImgScale(scale);
            return bean;
        }
        FaceDetectBean bean = gson.fromJson(data, FaceDetectBean.class);
        return bean == null || bean.getFaceList() == null || bean.getFaceList().isEmpty() ? null : bean;
    }

    /** The photo scaled to MAX_SIDE as base64 JPEG; sets scale. Null when it cannot be read. */
    private String encode(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float s = longest > MAX_SIDE ? MAX_SIDE / (float) longest : 1.0f;
        if (s < 1.0f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * s),
                    Math.round(bitmap.getHeight() * s), true);
        }
        scale = s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private void fail(final boolean retake, final int messageRes) {
        mainHandler.post(() -> {
            Object view = attachedView();
            if (view instanceof FaceScanListener) {
                ((FaceScanListener) view).onProgress(retake, messageRes, R.string.retake, R.string.quit);
            }
        });
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
