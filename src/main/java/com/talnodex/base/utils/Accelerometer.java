package com.talnodex.base.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the device orientation from the accelerometer while the camera page is open. The
 * direction is the clockwise rotation of the device in quarter turns: 0 = upright portrait,
 * 1 = turned right (landscape), 2 = upside down, 3 = turned left.
 */
public class Accelerometer implements SensorEventListener {

    private static volatile int direction;

    private final SensorManager sensorManager;
    private boolean started;

    public Accelerometer(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public static int getDirection() {
        return direction;
    }

    public void start() {
        if (started || sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            started = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (started) {
            sensorManager.unregisterListener(this);
            started = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        // Gravity points along the axis the device is held upright on; the larger component wins.
        if (Math.abs(x) > Math.abs(y)) {
            direction = x > 0 ? 3 : 1;
        } else if (Math.abs(y) > Math.abs(x)) {
            direction = y > 0 ? 0 : 2;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
