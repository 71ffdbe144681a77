package com.talnodex.ksdzb;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.SeekBar;

import com.bytedance.msdk.support.AppConfig;
import com.components.MainActivity;
import com.components.Nasa;
import com.components.SplashSwitchAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad steps: the interstitials before a function, and the hot-start ("switch") splash. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Test
    public void fontSizeShowsTheAdsThenSavesTheSize() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch().tap("个人页").tap("tv_settings_font");
        ((SeekBar) app.find("sb_view")).setProgress(2);
        app.tap("tv_complete").pass(1250);
        // The ad is the app's full-screen ad activity, over the font page.
        assertTrue(app.top() instanceof Nasa && app.texts().contains("insResultSplash"));
        app.tap("关闭");
        assertTrue(app.texts().contains("news"));
        assertEquals(1, AppConfig.getFtSize());
        app.tap("关闭");
        // The size is saved, then the result page shows its native ad until it is closed.
        assertEquals(2, AppConfig.getFtSize());
        assertTrue(app.find("ad_container").isShown() && app.texts().contains("广告"));
        app.tap("text");
        assertTrue(app.find("ad_container") == null && app.texts().contains("字体大小"));
    }

    @Test
    public void hotStartSplashWithoutAnAdClosesAtOnce() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        offline();
        app.start(SplashSwitchAdActivity.class, new Intent(app.top(), SplashSwitchAdActivity.class));
        // The ad failed to load and nothing showed: the splash has nothing to wait for.
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void hotStartSplashWithAnAdStaysUntilTheAdCloses() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        app.start(SplashSwitchAdActivity.class, new Intent(app.top(), SplashSwitchAdActivity.class));
        // A page-switch ad closes itself after its 5 s countdown, and the splash with it.
        assertTrue(app.top() instanceof Nasa && app.texts().contains("frontSwitchad"));
        app.pass(4900);
        assertTrue(app.top() instanceof Nasa);
        app.pass(200);
        assertTrue(app.top() instanceof MainActivity);
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
