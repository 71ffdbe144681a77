/*
 * Robolectric test that opens the lights tab and tries each light in turn, going back between
 * them. torch reads the shadow CameraManager's torch mode for camera "0", and screen reads the
 * color of the open_light_root background. Timed behavior is checked by idling the app's clock:
 * 300 ms steps for the color swap and 500 ms steps for the blinking torch.
 */
package com.talnodex.ksdzb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;

import com.bytedance.msdk.support.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lights tab: each light type drives the torch or the screen, and SOS pulses the torch. */
@RunWith(RobolectricTestRunner.class)
public class LightsTest {
    AppDriver app;

    boolean torch() {
        return shadowOf((CameraManager) app.top().getSystemService(Context.CAMERA_SERVICE)).getTorchMode("0");
    }

    int screen() {
        return ((ColorDrawable) app.top().findViewById(R.id.open_light_root).getBackground()).getColor();
    }

    @Test
    public void eachLightTypeAndSos() {
        AppConfig.setAgreePrivacy("Agree");
        app = new AppDriver().launch().tap("多功能");

        app.tap("闪关灯");
        assertTrue(torch());
        app.tap("关闭");
        assertFalse(torch());
        app.back();

        app.tap("警灯");
        assertEquals(Color.RED, screen());
        app.idle(300);
        assertEquals(Color.BLUE, screen());
        app.idle(300);
        assertEquals(Color.RED, screen());
        assertFalse(torch());
        app.back();

        app.tap("屏幕灯");
        assertEquals(Color.WHITE, screen());
        assertEquals(1f, app.top().getWindow().getAttributes().screenBrightness, 0f);
        app.back();

        app.tap("警示灯");
        assertTrue(torch());
        app.idle(500);
        assertFalse(torch());
        app.idle(500);
        assertTrue(torch());
        app.back();
        // Leaving the blinking light's page must turn the torch off.
        assertFalse(torch());

        // SOS: three long flashes, then three short ones.
        app.tap("iv_sos");
        List<Integer> flashes = new ArrayList<>();
        int lit = 0;
        // The torch is sampled every 100 ms for 5000 ms. Each lit sample adds 100 to lit, and the
        // first dark sample closes a flash, so five lit samples record 500. A flash still lit at
        // the end is not recorded.
        for (int t = 0; t < 5000; t += 100, app.idle(100)) {
            if (torch()) {
                lit += 100;
            } else if (lit > 0) {
                flashes.add(lit);
                lit = 0;
            }
        }
        // Three 500 ms and three 300 ms flashes need 2400 ms lit plus the dark gaps, all within
        // the 5000 ms window.
        assertEquals(Arrays.asList(500, 500, 500, 300, 300, 300), flashes);
        app.tap("iv_sos").idle(1000);
        assertFalse(torch());
    }
}
