/*
 * Holds the Status given at construction and returns it, which is all the Play services Result
 * interface asks for.
 */
package com.bytedance.msdk.support;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * 简单的Result实现
 */
public final class StatusResult implements Result {

    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
