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
 * The face API has its own address, the setting face.baseUrl (a system property).
 */
public class KidFaceHelper {

    public static final String SETTING = "face.baseUrl";

    private static String serviceUrl;
    private static RingService service;

    /** The face API's address, ending in "/". */
    public static String baseUrl() {
        String url = System.getProperty(SETTING, "http://127.0.0.1/");
        return url.endsWith("/") ? url : url + "/";
    }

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
        synchronized (KidFaceHelper.class) {
            if (service == null || !baseUrl().equals(serviceUrl)) {
                serviceUrl = baseUrl();
                service = RingService.Client.create(serviceUrl);
            }
        }
        return service.getKidFace(request);
    }
}
