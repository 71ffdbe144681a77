/*
 * Switches a camera torch on and off and runs strobe and pulse blink patterns as self-reposting
 * Handler messages. On Android M and above it calls CameraManager.setTorchMode on camera id "0";
 * below that it opens the legacy Camera, sets torch flash mode and starts preview, releasing it
 * when turned off. torchOn makes turnOn and turnOff return early when already in the requested
 * state. The start methods store a context that every later message uses, and stopPulse and
 * stopStrobe remove their messages, turn off and clear it.
 */
package com.bytedance.msdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

public class TorchController {
    /**
     * Milliseconds between strobe toggles, 500 by default.
     */
    public long strobeInterval;
    public CameraManager cameraManager;
    /**
     * Each pulse on or off message adds one; it returns to 0 at 12 and when pulsing starts or
     * stops.
     */
    public int pulseCount;
    public int pulseDelay;

    /**
     * Read by every handler message, so a start method must set it first.
     */
    public Context context;
    public Camera camera;
    /**
     * Set at the end of turnOn and turnOff even if the camera call threw, so it records the last
     * request.
     */
    public boolean torchOn;
    public Handler handler;
    public Handler.Callback messageCallback;

    public static TorchController instance;

    public TorchController() {
        camera = null;
        torchOn = false;
        pulseCount = 0;
        pulseDelay = 500;
        messageCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Trace: on at counts 1, 3 and 5 keeps delay 500, on at 7, 9 and 11 uses 300; each
                // off waits the delay set by the on before it, except count 12, which resets and
                // waits 500.
                if (LIGHT_PULSE_ON == msg.what) {
                    pulseCount++;
                    pulseDelay = pulseCount >= 6 ? 300 : 500;
                    turnOn(context);
                    handler.sendEmptyMessageDelayed(LIGHT_PULSE_OFF, pulseDelay);
                } else if (LIGHT_STROBE_ON_OFF == msg.what) {
                    if (torchOn) {
                        turnOff(context);
                    } else {
                        turnOn(context);
                    }
                    // Keeps toggling until stopStrobe, setStrobeInterval or forceOff removes the
                    // message.
                    handler.sendEmptyMessageDelayed(LIGHT_STROBE_ON_OFF, strobeInterval);
                } else if (LIGHT_PULSE_OFF == msg.what) {
                    pulseCount++;
                    if (pulseCount == 12) {
                        pulseCount = 0;
                        pulseDelay = 500;
                    }
                    turnOff(context);
                    handler.sendEmptyMessageDelayed(LIGHT_PULSE_ON, pulseDelay);
                }
                return false;
            }
        };
        // A Handler built without a Looper binds to the current thread's looper, so the first
        // getInstance must run on a thread that has one.
        handler = new Handler(messageCallback);
        strobeInterval = 500;
    }

    private static final int LIGHT_PULSE_ON = 17;
    private static final int LIGHT_PULSE_OFF = 18;
    private static final int LIGHT_STROBE_ON_OFF = 19;

    public static TorchController getInstance() {
        if (instance == null) {
            synchronized (TorchController.class) {
                if (instance == null) {
                    instance = new TorchController();
                }
            }
        }
        return instance;
    }

    /**
     * Each call starts another toggle chain, so setStrobeInterval removes pending toggles first.
     */
    public void startStrobe(Context context) {
        this.context = context;
        handler.sendEmptyMessage(LIGHT_STROBE_ON_OFF);
    }

    public void startPulse(Context context) {
        this.context = context;
        // Resetting the count starts the pattern in its slow phase.
        pulseCount = 0;
        handler.sendEmptyMessage(LIGHT_PULSE_ON);
    }

    public void stopPulse() {
        pulseCount = 0;
        handler.removeMessages(LIGHT_PULSE_ON);
        handler.removeMessages(LIGHT_PULSE_OFF);
        turnOff(context);
        context = null;
    }

    public void setStrobeInterval(double interval) {
        // Scaled by 1500 and truncated: 0.5 gives 750 ms. The strobe then restarts with the stored
        // context, starting even if none was running.
        this.strobeInterval = (long) (interval * 1500);
        handler.removeMessages(LIGHT_STROBE_ON_OFF);
        startStrobe(context);
    }

    public void turnOff(Context context) {
        if (!torchOn) {
            return;
        }
        // Fetched once on Lollipop and above, though only M and above use it.
        if (cameraManager == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode("0", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The camera opened by turnOn is released and cleared, so the next turnOn opens it
            // again.
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        torchOn = false;
    }

    public void forceOff(Context context) {
        handler.removeMessages(LIGHT_PULSE_ON);
        handler.removeMessages(LIGHT_PULSE_OFF);
        // Clears every pending message, strobe included; pulseCount and the stored context are
        // kept.
        handler.removeCallbacksAndMessages(null);
        turnOff(context);
    }

    public void turnOn(Context context) {
        if (torchOn) {
            return;
        }
        if (cameraManager == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode("0", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without FEATURE_CAMERA_FLASH no camera is opened, yet torchOn still becomes true.
            FeatureInfo[] features = context.getPackageManager().getSystemAvailableFeatures();
            for (FeatureInfo f : features) {
                if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                    if (camera == null) {
                        camera = Camera.open();
                    }
                    Camera.Parameters params = camera.getParameters();
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(params);
                    camera.startPreview();
                }
            }
        }
        torchOn = true;
    }

    public void stopStrobe() {
        handler.removeMessages(LIGHT_STROBE_ON_OFF);
        turnOff(context);
        context = null;
    }

    public void setScreenBrightness(Activity activity, float value) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // screenBrightness runs from 0 to 1; a negative value leaves system brightness in effect.
        params.screenBrightness = value;
        window.setAttributes(params);
    }

    public float getScreenBrightness(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return -1f;
        }
        return window.getAttributes().screenBrightness;
    }

}
