/*
 * When zac is called with a pending result, removes that result from the zaky collection of the
 * zacp client given at construction.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zacp;

public final class PendingResultRemover implements zacs {
    public final zacp client;

    public PendingResultRemover(zacp client) {
        this.client = client;
    }

    @Override
    public final void zac(BasePendingResult<?> result) {
        this.client.zaky.remove(result);
    }
}
