/*
 * Extends ViewProxy with map operations to add and remove markers and items by coordinate pairs,
 * set the size, read settings and an overlay, and request a redraw.
 */
package com.bytedance.msdk.support;

import android.os.RemoteException;

public interface MapViewProxy extends ViewProxy {
    void addItem(double d, double d2, MapMarker marker);

    void addItem(int i, int i2, MapItem item);

    void setSize(int i, int i2);

    /**
     * Only this accessor declares RemoteException, so callers must handle it here.
     */
    MapSettings getSettings() throws RemoteException;

    MapOverlay getOverlay();

    void removeItem(int i, int i2, MapItem item);

    void removeItem(double d, double d2, MapMarker marker);

    void removeItem(double d, double d2, MapItem item);

    void postInvalidate();
}
