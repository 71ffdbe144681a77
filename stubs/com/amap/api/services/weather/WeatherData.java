// Part of the stand-in for the AMap weather service: reads the city table from amap-weather.json, found as a
// class-path resource or in the stubs directory (system property stubs.dir, default "stubs").
package com.amap.api.services.weather;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

final class WeatherData {
    static final String FILE = "amap-weather.json";
    private static JSONObject cities;

    private WeatherData() {
    }

    static synchronized JSONObject cities() {
        if (cities == null) {
            try {
                cities = new JSONObject(read(FILE)).getJSONObject("cities");
            } catch (Exception e) {
                return null;
            }
        }
        return cities;
    }

    static String read(String name) throws Exception {
        InputStream in = WeatherData.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            in = new FileInputStream(new File(System.getProperty("stubs.dir", "stubs"), name));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
