package com.bytedance.msdk.support;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Magnifier presenter: sets the screen brightness of the magnifier's window, and hands control
 * back to the system setting when the screen goes away.
 */
public class MagnifierPresenter extends BasePresenter<BaseView> {
    public Activity activity;

    public MagnifierPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * brightness from 0 (darkest) to 1 (brightest).
     */
    public void setBrightness(float brightness) {
        setWindowBrightness(Math.max(0.01f, Math.min(1f, brightness)));
    }

    public void setWindowBrightness(float brightness) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setWindowBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        activity = null;
    }
}
