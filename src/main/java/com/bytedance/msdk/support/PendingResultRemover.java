package com.bytedance.msdk.support;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zacp;

public final class PendingResultRemover implements PendingResultCallback {
    public final zacp client;

    public PendingResultRemover(zacp client) {
        this.client = client;
    }

    /**
     * Removes the result from the client's zaky collection. The client is fixed at construction.
     */
    @Override
    public final void removePendingResult(BasePendingResult<?> result) {
        this.client.zaky.remove(result);
    }
}
