/*
 * Shares bitmaps into WeChat through its share activities: the IWXAPI here only checks
 * installation through PackageUtils, and shareImage saves the bitmap to the media store and sends
 * its URI to WeChat's chat or moments share screen. One lazily created instance is kept for the
 * process.
 */
package com.bytedance.msdk.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * WeChat sharing. Images go to WeChat through its share activities (scene 0 = chat, 1 = moments).
 */
public class WeChatShare {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static WeChatShare instance;

    public final IWXAPI api = new IWXAPI() {
        @Override
        public boolean isWXAppInstalled() {
            return PackageUtils.isInstalled(AppContextHolder.getContext(), WECHAT_PACKAGE);
        }
    };

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Shares the image to WeChat: scene 1 to moments, any other scene to a chat.
     */
    public void shareImage(Bitmap bitmap, int scene) {
        Context context = AppContextHolder.getContext();
        // Does nothing for a null or recycled bitmap, or when WeChat is not installed.
        if (bitmap == null || bitmap.isRecycled() || !api.isWXAppInstalled()) {
            return;
        }
        // insertImage writes the bitmap to the shared image store and returns its content URI
        // string, or null on failure, in which case nothing is shared.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(WECHAT_PACKAGE, scene == 1
                ? "com.tencent.mm.ui.tools.ShareToTimeLineUI"
                : "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        // NEW_TASK is needed because the application context starts the activity; the read grant
        // lets WeChat open the image URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
