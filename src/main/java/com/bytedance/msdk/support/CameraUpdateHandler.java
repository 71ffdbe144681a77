/*
 * Applies one MapCameraMessage to the map delegate by branching on the message's wWwWwwWw type:
 * scroll, zoom in or out, zoom to or by a level, move to a camera position, recentre, or fit
 * bounds. All steps run inside one try block, so a failure is logged under
 * AMapCallback/runCameraUpdate and does not reach the caller. After the branch it may call
 * wwwWWWww, then tells CameraChangeNotifier that the camera changed.
 */
package com.bytedance.msdk.support;

import android.graphics.Point;
import android.os.RemoteException;

import com.amap.api.col._2sl.k;
import com.amap.api.interfaces.MapCameraMessage;
import com.amap.api.maps2d.model.CameraPosition;

public final class CameraUpdateHandler {
    public k mapDelegate;
    public int initialZoom;

    public CameraUpdateHandler(k aMap) {
        this.mapDelegate = aMap;
    }

    public final void applyCameraMessage(MapCameraMessage cameraMessage) throws RemoteException {
        try {
            // With no delegate, or when its wwwWWwwW() returns null, the method returns before the
            // notifier, so no change is announced.
            if (this.mapDelegate == null) {
                return;
            }
            if (this.mapDelegate.wwwWWwwW() == null) {
                return;
            }
            // Zoom is read once, before any change; zoomBy and the final check both use this
            // pre-update value.
            float currentZoom = this.mapDelegate.WwwwwwwW();
            if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.scrollBy) {
                if (this.mapDelegate.wwWWwwWW != null) {
                    this.mapDelegate.wwWWwwWW.WWwWwWWw((int) cameraMessage.WWwWwWWw, (int) cameraMessage.wwwwwwWW);
                }
                this.mapDelegate.postInvalidate();
            } else if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.zoomIn) {
                this.mapDelegate.wwwWWwwW().wWwWwwWw(true);
            } else if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.zoomOut) {
                this.mapDelegate.wwwWWwwW().wWwWwwWw(false);
            } else if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.zoomTo) {
                float targetZoom = cameraMessage.WWWWWwWw;
                this.mapDelegate.wwwWWwwW().wWwWwwWw(targetZoom);
            } else if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.zoomBy) {
                float amount = cameraMessage.wwwwwwwW;
                // Example: current 10 and amount 2 pass 12 to WWwWwWWw; if that returns 12, delta
                // is 2. A focus point switches from an absolute zoom to the delta-based call.
                float newZoom = this.mapDelegate.WWwWwWWw(amount + currentZoom);
                Point change = cameraMessage.WWwWWWww;
                float delta = newZoom - currentZoom;
                if (change == null) {
                    this.mapDelegate.wwwWWwwW().wWwWwwWw(newZoom);
                } else {
                    this.mapDelegate.wWwWwwWw(delta, change, false, 0);
                }
            } else if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.newCameraPosition) {
                CameraPosition cameraPosition = cameraMessage.WwwwwwwW;
                if (cameraPosition != null) {
                    // Degrees are scaled to integer millionths for GeoPoint, truncating toward
                    // zero: latitude 12.5 becomes 12500000.
                    int lat = (int) (cameraPosition.target.latitude * 1000000.0d);
                    int lng = (int) (cameraPosition.target.longitude * 1000000.0d);
                    this.mapDelegate.wwwWWwwW().wWwWwwWw(new GeoPoint(lat, lng), cameraPosition.zoom);
                }
            } else if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.changeCenter) {
                CameraPosition cameraPosition = cameraMessage.WwwwwwwW;
                int lat2 = (int) (cameraPosition.target.latitude * 1000000.0d);
                int lng2 = (int) (cameraPosition.target.longitude * 1000000.0d);
                this.mapDelegate.wwwWWwwW().wWwWwwWw(new GeoPoint(lat2, lng2));
            } else {
                if (cameraMessage.wWwWwwWw == MapCameraMessage.Type.newLatLngBounds || cameraMessage.wWwWwwWw == MapCameraMessage.Type.newLatLngBoundsWithSize) {
                    this.mapDelegate.wWwWwwWw(cameraMessage, false, -1);
                } else {
                    // Any other type is only flagged through wWWwwWWw, and the zoom check and
                    // notification still run.
                    cameraMessage.wWWwwWWw = true;
                }
            }
            // initialZoom is an int compared with the float zoom after promotion; nothing in this
            // class assigns it, so it stays 0 unless set from outside.
            if (currentZoom != this.initialZoom && this.mapDelegate.WWwwwwWw().wwwwwwwW()) {
                this.mapDelegate.wwwWWWww();
            }
            CameraChangeNotifier.getInstance().notifyChanged();
        } catch (Exception e) {
            ErrorLogger.log(e, "AMapCallback", "runCameraUpdate");
        }
    }
}
