/*
 * Adds a typed replay-subscription entry point for FlowableCache to ReplayBase.
 */
package com.bytedance.msdk.support;

import io.reactivex.internal.operators.flowable.FlowableCache;

public final class ReplaySubscriber<T> extends ReplayBase implements ReplayTarget<T> {

    public void onReplaySubscribed(FlowableCache.ReplaySubscription<T> rp) {
        throw null;
    }
}
