/*
 * Static checks on media URIs and sizes. A URI counts as MediaStore media by its content scheme
 * and MediaStore authority, then as video or image by one path segment.
 */
package com.bytedance.msdk.support;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 媒体URI辅助类
 *
 */
public final class UriUtils {
    /**
     * Uri路径中含有video段时视为视频
     */
    public static boolean isVideo(Uri uri) {
        // Needs an exact segment match and throws on a null uri; the MediaStore checks rule out
        // null before calling it.
        return uri.getPathSegments().contains("video");
    }

    /**
     * 是否是MediaStore媒体的Uri
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) &&
                MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * 是否是MediaStore图片的Uri
     */
    public static boolean isMediaStoreImage(Uri uri) {
        return isMediaStoreUri(uri) && !isVideo(uri);
    }

    /**
     * 是否是MediaStore视频的Uri
     */
    public static boolean isMediaStoreVideo(Uri uri) {
        return isMediaStoreUri(uri) && isVideo(uri);
    }

    /**
     * 判断宽高是否在缩略图范围内
     */
    public static boolean isWithinThumbnailBounds(int width, int height) {
        // Both bounds are inclusive, so 512x384 passes and 513x100 fails; Integer.MIN_VALUE is
        // rejected for either side.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE &&
                width <= 512 && height <= 384;
    }
}
