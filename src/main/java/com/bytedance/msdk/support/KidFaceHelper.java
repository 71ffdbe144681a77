package com.bytedance.msdk.support;

import android.util.Base64;

import com.talnodex.base.framework.BaseResponse;
import com.talnodex.ksdzb.bean.request.KidFaceRequest;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;

/**
 * Network side of the kid-face (rejuvenation) function: encodes the photo and posts the request.
 */
public class KidFaceHelper {

    /** The image file's bytes as base64 without line breaks. */
    public static String encodeImage(String imagePath) throws IOException {
        try (InputStream in = new FileInputStream(imagePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    public Observable<BaseResponse<String>> fetch(KidFaceRequest request) {
        return RingService.getInstance().getKidFace(request);
    }
}
