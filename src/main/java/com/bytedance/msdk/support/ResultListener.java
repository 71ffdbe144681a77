/*
 * Generic callback whose one method receives a ResultWrapper of T.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ResultListener<T> {
    @KeepForSdk
    void onResult(ResultWrapper<T> result);
}
