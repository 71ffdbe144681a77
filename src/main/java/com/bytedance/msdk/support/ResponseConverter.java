package com.bytedance.msdk.support;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

/**
 * Converts the Result of a given PendingResult to the provided Response object and returns it.
 */
public final class ResponseConverter implements PendingResultUtil.ResultConverter {
    public final Response response;

    public ResponseConverter(Response response) {
        this.response = response;
    }

    @Override
    public final Object convert(Result result) {
        this.response.setResult(result);
        return this.response;
    }
}
