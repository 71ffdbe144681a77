// Stand-in for the AMap location SDK's AMapLocationClientOption: request options (mode, one-shot).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving
    }

    /**
     * Never read in this stub, unlike AMap, whose client applies it.
     */
    private AMapLocationMode locationMode = AMapLocationMode.Battery_Saving;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }
}
