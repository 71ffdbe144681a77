/*
 * Adds duplicate-free, synchronized add and remove calls on top of ObserverList.
 */
package com.bytedance.msdk.support;

public final class ListenerSet extends ObserverList<Listener> {

    /**
     * Returns false and leaves the list unchanged when the listener is already present.
     */
    public final synchronized boolean addListener(Listener listener) {
        if (contains(listener)) {
            return false;
        }
        add(listener);
        return true;
    }

    public final synchronized void removeListener(Listener listener) {
        remove(listener);
    }


}
