package com.bytedance.msdk.support;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.RestrictTo;

/**
 * Receives lifecycle events from a source.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface GeneratedAdapter {

    /**
     * @param source the source of event
     * @param event the event type
     */
    void callMethods(LifecycleSource source, Lifecycle.Event event, boolean onAny,
                     EventCallback logger);
}
