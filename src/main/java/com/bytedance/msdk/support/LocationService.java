/*
 * Gets a single device location through the AMap location client, shared through one lazily
 * created instance. start() must be called first to build the client in battery-saving, one-shot
 * mode; start(listener) then attaches the callback and begins locating, and before start() it
 * would fail on a null client.
 */
package com.bytedance.msdk.support;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bytedance.msdk.ba.WeatherPresenter;

public class LocationService implements LocationProvider {
  public static LocationService instance;
  public AMapLocationClientOption locationOption;
  public AMapLocationClient location;

  public static LocationService getInstance() {
    if (instance == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating an instance.
      synchronized (WeatherPresenter.class) {
        if (instance == null) {
          instance = new LocationService();
        }
      }
    }
    return instance;
  }

  public void start() {
    location = new AMapLocationClient(AppContextHolder.getContext());
    locationOption = new AMapLocationClientOption();
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
    // One-shot mode asks for a single fix rather than continuous updates.
    locationOption.setOnceLocation(true);
    location.setLocationOption(locationOption);
  }

  public void start(WeatherPresenter.LocationCallback listener) {
    location.setLocationListener(listener);
    location.startLocation();
  }
}
