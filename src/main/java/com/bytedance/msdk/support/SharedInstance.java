/*
 * Single zzmr implementation exposed through the static INSTANCE field; it declares no methods.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.internal.firebase_ml.zzmr;

public final class SharedInstance implements zzmr {
    /**
     * 共享实例
     */
    public static final zzmr INSTANCE = new SharedInstance();
}
