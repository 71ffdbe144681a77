/*
 * Context wrapper that passes either an Activity or a plain Context straight to
 * BaseContextWrapper, typed on itself.
 */
package com.bytedance.msdk.support;

import android.app.Activity;
import android.content.Context;

public class ContextWrapper2 extends BaseContextWrapper<ContextWrapper2> {
    public ContextWrapper2(Activity base) {
        super(base);
    }
    public ContextWrapper2(Context base) {
        super(base);
    }
}
