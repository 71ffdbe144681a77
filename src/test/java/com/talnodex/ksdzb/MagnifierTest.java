package com.talnodex.ksdzb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bytedance.msdk.support.AppConfig;
import com.components.MagnifyActivity;
import com.talnodex.ksdzb.mvp.view.fragment.CameraFragment;
import com.talnodex.ksdzb.mvp.view.fragment.MagnifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The magnifier, opened as the amplifier button opens it (after the camera permission): the camera
 * (the stand-in filming stubs/camera-frame.jpg, an eye chart) is zoomed and lit, a frame is captured
 * and shown, and the picture is zoomed further there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagnifierTest {

    @Test
    public void capturesAFrameAndShowsItZoomed() throws Exception {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        shadowOf(app.top().getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        app.start(MagnifyActivity.class, new Intent(app.top(), MagnifyActivity.class));
        assertTrue(page(app) instanceof CameraFragment);

        app.tap("iv_flashlight");
        assertTrue(app.find("iv_flashlight").isSelected());
        app.seek("bar_zoom", 100).seek("bar_light", 100).tap("拍照");
        for (int i = 0; i < 200 && !(page(app) instanceof MagnifyFragment && ((MagnifyFragment) page(app)).mAdjustView.getDrawable() != null); i++) {
            Thread.sleep(10);
            app.idle(10);
        }
        MagnifyFragment preview = (MagnifyFragment) page(app);
        Bitmap shot;
        try (InputStream in = new FileInputStream(Uri.parse(preview.getArguments().getString("argument_key")).getPath())) {
            shot = BitmapFactory.decodeStream(in);
        }
        // Lit to the full: the chart's cream paper turns white. Zoomed 4x: the "F" of the second row
        // now covers (80, 60), which is paper in the picture itself.
        assertEquals(0xFFFFFFFF, shot.getPixel(2, 2));
        assertTrue((shot.getPixel(80, 60) & 0xFF) < 0x80);
        assertTrue(preview.mAdjustView.getDrawable() != null);

        app.seek("mBarZoom", 20).seek("mBarLight", 80);
        assertEquals(2f, preview.mAdjustView.currentScale, 0f);
        assertEquals(0.8f, app.top().getWindow().getAttributes().screenBrightness, 0.001f);

        app.tap("关闭");
        assertTrue(page(app) instanceof CameraFragment);
    }

    static Fragment page(AppDriver app) {
        return ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.magnify_container);
    }
}
