/*
 * Keeps a set of lifecycle callbacks, fans start, stop and destroy events out to them, and records
 * the latest state in two flags. The set is backed by a WeakHashMap, so a listener that nothing
 * else references can drop out without removeListener. Each broadcast walks the collection
 * returned by CollectionUtils.snapshot rather than the live set. A newly added listener is
 * immediately brought to the current state.
 */
package com.bytedance.msdk.support;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleListenerManager implements LifecycleSource {
    public final Set<LifecycleCallback> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    public LifecycleListenerManager() {
    }

    @Override
    public void addListener(@NonNull LifecycleCallback listener) {
        this.lifecycleListeners.add(listener);
        // destroyed is checked before started, so after destroy every new listener gets onDestroy;
        // before any start it gets onStop.
        if (this.destroyed) {
            listener.onDestroy();
        } else if (this.started) {
            listener.onStart();
        } else {
            listener.onStop();
        }

    }

    @Override
    public void removeListener(@NonNull LifecycleCallback listener) {
        this.lifecycleListeners.remove(listener);
    }

    public void stop() {
        this.started = false;
        Iterator iterator = CollectionUtils.snapshot(this.lifecycleListeners).iterator();

        while (iterator.hasNext()) {
            LifecycleCallback lifecycleListener = (LifecycleCallback) iterator.next();
            lifecycleListener.onStop();
        }

    }

    public void destroy() {
        this.destroyed = true;
        Iterator iterator = CollectionUtils.snapshot(this.lifecycleListeners).iterator();

        while (iterator.hasNext()) {
            LifecycleCallback lifecycleListener = (LifecycleCallback) iterator.next();
            lifecycleListener.onDestroy();
        }

    }

    public void start() {
        this.started = true;
        Iterator iterator = CollectionUtils.snapshot(this.lifecycleListeners).iterator();

        while (iterator.hasNext()) {
            LifecycleCallback lifecycleListener = (LifecycleCallback) iterator.next();
            lifecycleListener.onStart();
        }

    }
}
