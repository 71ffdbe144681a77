// Stand-in for the maker's ad library Asw (com.ui, not published): a registry of listeners the ad
// library notifies on app-state changes so cached configs can refresh. No ad SDK runs here, so the
// listeners are kept and nothing fires them.
package com.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Asw {

    public interface Listener {
        void onEvent();
    }

    public interface Callback {
        void onTriggered();
    }

    private static final Asw INSTANCE = new Asw();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    private Asw() {
    }

    public static Asw getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void register(Callback callback) {
        callbacks.add(callback);
    }
}
