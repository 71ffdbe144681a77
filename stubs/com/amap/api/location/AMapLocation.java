// Stand-in for the AMap location SDK's AMapLocation: one position fix (a device reading; here it comes from settings).
package com.amap.api.location;

import android.location.Location;

/**
 * A Location fix carrying an error code and city, city-code, ad-code and district strings, empty
 * until set.
 */
public class AMapLocation extends Location {
    private int errorCode;
    private String city = "";
    private String cityCode = "";
    private String adCode = "";
    private String district = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
