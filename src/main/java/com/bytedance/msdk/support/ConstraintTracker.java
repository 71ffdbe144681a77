package com.bytedance.msdk.support;

import android.content.Context;
import android.support.annotation.RestrictTo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ConstraintTracker<T> {

    public static final String TAG = WorkLogger.createTag("ConstraintTracker");

    public final Context appContext;

    /**
     * Guards listeners and state; every add, remove, state change and notification holds it.
     */
    public final Object lock = new Object();

    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();

    public T state;

    public ConstraintTracker(Context context) {
        // Keeps the application context so the tracker never retains the caller's Activity.
        appContext = context.getApplicationContext();
    }

    public abstract void startTracking();

    public abstract void stopTracking();

    public abstract T getState();

    /**
     * Removes the {@link ConstraintListener} from the list of listeners.  If no listeners remain,
     * it will stop tracking.
     *
     * @param listener The {@link ConstraintListener}
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // Tracking stops only when the last listener leaves; removing an unknown listener
            // changes nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    /**
     * Adds an {@link ConstraintListener} to the list of listeners.  If the listeners was the first one,
     * it will start tracking.
     *
     * @param listener The {@link ConstraintListener}
     */
    public void addListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // A duplicate add is ignored and gets no callback.
            if (listeners.add(listener)) {
                // The first listener reads the state before tracking starts, so it always has a
                // value to receive.
                if (listeners.size() == 1) {
                    state = getState();
                    WorkLogger
                            .get()
                            .debug(
                                    TAG,
                                    String.format("%s: initial state = %s", getClass().getSimpleName(), state));
                    startTracking();
                }
                // Every newly added listener gets the current state at once, not just the first.
                listener.onConstraintChanged(state);
            }
        }
    }

    /**
     * Sets the current state and notifies listeners, if there's a change.
     *
     * @param newState The new state
     */
    public void setState(T newState) {
        synchronized (lock) {
            // Same reference or equal value skips notifying; a null replacing a non-null state
            // still notifies.
            if (state != newState && (state == null || !state.equals(newState))) {
                state = newState;
                // The copy lets a listener add or remove itself inside the callback without a
                // ConcurrentModificationException.
                List<ConstraintListener<T>> copy = new ArrayList<>(listeners);

                for (ConstraintListener<T> listener : copy) {
                    listener.onConstraintChanged(state);
                }
            }
        }
    }
}
