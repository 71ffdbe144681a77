// Stand-in for the AMap location SDK's AMapLocationClient. Positioning is a device, so the fix comes from
// settings: system properties amap.city, amap.adcode, amap.citycode, amap.district, amap.lat, amap.lon
// (Beijing by default). startLocation() delivers one fix to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocationListener target = listener;
        if (target == null) {
            return;
        }
        final AMapLocation location = readFix();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onLocationChanged(location);
            }
        });
    }

    private static AMapLocation readFix() {
        AMapLocation location = new AMapLocation("lbs");
        location.setCity(System.getProperty("amap.city", "北京市"));
        location.setAdCode(System.getProperty("amap.adcode", "110000"));
        location.setCityCode(System.getProperty("amap.citycode", "010"));
        location.setDistrict(System.getProperty("amap.district", ""));
        try {
            location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "39.9042")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.lon", "116.4074")));
            location.setTime(System.currentTimeMillis());
            location.setErrorCode(0);
        } catch (NumberFormatException e) {
            // AMap's code 12 is "positioning failed"; a bad setting is reported the same way.
            location.setErrorCode(12);
        }
        return location;
    }
}
