// Replacement for glide-transformations' internal FastBlur (jp.wasabeef; the support-library
// release is not on Maven Central), written from the calls this app makes: blur(bitmap, radius,
// canReuseInBitmap) done in plain Java as three box-blur passes each way (close to a Gaussian).
package jp.wasabeef.glide.transformations.internal;

import android.graphics.Bitmap;

public class FastBlur {

    private static final int PASSES = 3;

    /** Blurs the bitmap (in place when allowed and mutable, else on a mutable copy) and returns it. */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            Bitmap.Config config = sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888;
            bitmap = sentBitmap.copy(config, true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (radius < 1 || w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int passRadius = Math.max(1, radius / 2);
        for (int i = 0; i < PASSES; i++) {
            boxPass(pixels, buffer, h, w, 1, w, passRadius);
            boxPass(buffer, pixels, w, h, w, 1, passRadius);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box blur along lines: line l starts at l * lineStep, its len pixels are stride apart.
     * Each output pixel is the rounded mean of the 2r+1 pixels around it (edges repeat the end pixel).
     */
    private static void boxPass(int[] src, int[] dst, int lines, int len, int stride, int lineStep, int r) {
        int div = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[base + clamp(k, len) * stride];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                int half = div / 2;
                dst[base + i * stride] = (((a + half) / div) << 24) | (((red + half) / div) << 16)
                        | (((green + half) / div) << 8) | ((blue + half) / div);
                int out = src[base + clamp(i - r, len) * stride];
                int in = src[base + clamp(i + r + 1, len) * stride];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
