// Replacement for glide-transformations' internal RSBlur (jp.wasabeef; the support-library release
// is not on Maven Central), written from the calls this app makes: blur(context, bitmap, radius).
// RenderScript is not used (it does not run under Robolectric): the same Java blur as FastBlur,
// done in place on a mutable bitmap as the RenderScript version does.
package jp.wasabeef.glide.transformations.internal;

import android.content.Context;
import android.graphics.Bitmap;

public class RSBlur {

    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        return FastBlur.blur(bitmap, radius, true);
    }
}
