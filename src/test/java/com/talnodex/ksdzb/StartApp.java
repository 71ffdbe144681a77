package com.talnodex.ksdzb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The app's start command (see README): launches SplashActivity under Robolectric, then does each step of
 * -Dsteps in order, separated by ';': a text or id name to tap, "type:field=text", "seek:bar=position",
 * "wait:ms" (let app time pass), "back", or "allow" (to allow what a permission dialog asks). After the start
 * and after each step it prints the top screen's texts and writes target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        com.money.common.service.StatisticsServer.start();
        faceserver.FaceServer.start();
        System.setProperty("camera.picture", System.getProperty("camera.picture", "camera/face.jpg"));
        AppDriver app = new AppDriver().withRings().launch();
        app.await(800, () -> false);
        show(app, 0, "start");
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("back")) {
                app.back();
            } else if (step.startsWith("wait:")) {
                app.pass(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("seek:")) {
                String[] bar = step.substring(5).split("=", 2);
                app.seek(bar[0], Integer.parseInt(bar[1]));
            } else if (step.equals("allow")) {
                app.allow();
            } else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                app.type(field[0], field[1]);
            } else {
                app.tap(step);
            }
            app.await(800, () -> false);
            show(app, ++n, step);
        }
    }

    static void show(AppDriver app, int n, String step) throws Exception {
        File png = new File(String.format("target/screens/%02d.png", n));
        app.png(png);
        System.out.println("== " + n + " " + step + " -> " + (app.top() == null ? "(app closed)" : app.top().getClass().getSimpleName()));
        for (String text : app.texts()) {
            System.out.println("   " + text);
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        System.out.println("   [" + png + "]");
    }
}
