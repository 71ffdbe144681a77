/*
 * Contract for one map marker built on the AMap 2D map types LatLng and BitmapDescriptor:
 * position, title and snippet text, info window, visibility, dragging, rotation, anchor, z-order,
 * icon list and size, plus an attached caller object.
 */
package com.bytedance.msdk.support;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public abstract interface MarkerDelegate
{
    public abstract String getId();

    public abstract void setPosition(LatLng position);

    public abstract LatLng getPosition();

    /**
     * The period, removal, rotation, icon-list and size methods declare RemoteException, so
     * callers must catch or rethrow it; the other methods do not.
     */
    public abstract void setPeriod(int period) throws RemoteException;

    public abstract int getPeriod() throws RemoteException;

    public abstract void setTitle(String title);

    public abstract String getTitle();

    public abstract void setSnippet(String snippet);

    public abstract String getSnippet();

    public abstract void setDraggable(boolean draggable);

    public abstract boolean isDraggable();

    public abstract void showInfoWindow();

    public abstract void hideInfoWindow();

    public abstract boolean isInfoWindowShown();

    public abstract void setVisible(boolean visible);

    public abstract boolean isVisible();

    /**
     * Carries an arbitrary caller value with the marker, read back unchanged through getObject.
     */
    public abstract void setObject(Object object);

    public abstract Object getObject();

    public abstract boolean remove() throws RemoteException;

    public abstract boolean isRemoved() throws RemoteException;

    public abstract void setRotation(float rotation) throws RemoteException;

    public abstract void setIcon(BitmapDescriptor icon);

    public abstract LatLng getPoint();

    public abstract void setAnchor(float u, float v);

    public abstract void destroy();

    /**
     * Takes another delegate rather than Object, so this comparison is kept separate from equals.
     */
    public abstract boolean isSameAs(MarkerDelegate other);

    public abstract int getIndex();

    public abstract void setZIndex(float zIndex);

    public abstract float getZIndex();

    public abstract void setIcons(ArrayList<BitmapDescriptor> icons)
            throws RemoteException;

    public abstract ArrayList<BitmapDescriptor> getIcons() throws RemoteException;

    public abstract void setSize(int width, int height) throws RemoteException;

    public abstract int getWidth();
}
