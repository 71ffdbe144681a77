/*
 * Mutable holder for a latitude and longitude, both 0.0 until assigned.
 */
package com.bytedance.msdk.support;

public final class GeoPoint {
    public double latitude;
    public double longitude;

    public GeoPoint() {
        
    }

}
