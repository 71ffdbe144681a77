/*
 * Auth API call whose execute step hands the service an AuthResultListener built around this call.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.auth.zzan;
import com.google.android.gms.internal.auth.zzar;

public final class GoogleAuthCallback extends AuthApiCall {

    public GoogleAuthCallback(zzar service, GoogleApiClient client) {
        super(client);
    }

    // 通过认证服务发起调用，结果交给以本对象创建的监听
    @Override
    public final void execute(Context context, zzan service) throws RemoteException {
        service.zza(new AuthResultListener(this));
    }
}
