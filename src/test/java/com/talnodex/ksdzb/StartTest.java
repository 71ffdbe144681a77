/*
 * Robolectric tests that launch the app through AppDriver and follow it from the splash consent
 * dialog to the main screen. The driver taps views by their text or id name, and reports the top
 * activity and the texts on screen. Each test launches a new driver. Two of the tests store
 * consent in AppConfig before launching, so the dialog is skipped. The static helper current
 * checks that the ViewPager's selected fragment is attached and on screen before returning it.
 */
package com.talnodex.ksdzb;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.bytedance.msdk.support.AppConfig;
import com.components.MainActivity;
import com.components.SplashActivity;
import com.talnodex.ksdzb.mvp.view.fragment.HealthCareFragment;
import com.talnodex.ksdzb.mvp.view.fragment.MoreFunctionFragment;
import com.talnodex.ksdzb.mvp.view.fragment.PlayFragment;
import com.talnodex.ksdzb.mvp.view.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The start: splash consent, then the main screen with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingOpensTheMainScreenWithFourTabs() {
        // The test expects no stored consent, so launch must stop at the splash with its dialog.
        AppDriver app = new AppDriver().launch();
        assertTrue(app.top() instanceof SplashActivity);
        assertTrue(app.texts().contains("同意并继续"));
        // Agreeing without ticking the box keeps the dialog.
        app.tap("同意并继续");
        assertTrue(app.top() instanceof SplashActivity);

        // cb_check is tapped by its view id name; once it is ticked, the same button leads on to
        // MainActivity.
        app.tap("cb_check").tap("同意并继续");
        assertTrue(app.top() instanceof MainActivity);
        // Agreeing stores the string Agree, the same value the later tests set directly to skip
        // the dialog.
        assertEquals("Agree", AppConfig.getAgreePrivacy());
        // The application's initialization runs only after agreement; the refusal test checks that
        // it stays off.
        assertTrue(((MyApplication) app.top().getApplication()).isInitialized());
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("铃声", "养生", "多功能", "个人页")));
    }

    @Test
    public void disagreeingClosesTheSplash() {
        AppDriver app = new AppDriver().launch();
        SplashActivity splash = (SplashActivity) app.top();
        app.tap("我不同意");
        assertTrue(splash.isFinishing());
        // The driver's stack must be empty, so refusing opens no other screen.
        assertTrue(app.stack.isEmpty());
        assertFalse(((MyApplication) splash.getApplication()).isInitialized());
    }

    @Test
    public void storedConsentGoesStraightToTheMainScreen() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        assertTrue(app.top() instanceof MainActivity);
        assertFalse(app.texts().contains("同意并继续"));
    }

    @Test
    public void eachTabShowsItsPage() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        // The pager starts on the first tab, 铃声.
        ViewPager pager = app.top().findViewById(R.id.view_pager);
        assertTrue(current(pager) instanceof PlayFragment);
        app.tap("养生");
        assertTrue(current(pager) instanceof HealthCareFragment);
        app.tap("多功能");
        assertTrue(current(pager) instanceof MoreFunctionFragment);
        app.tap("个人页");
        assertTrue(current(pager) instanceof SettingsFragment);
        // Ending back on 铃声 checks that switching backwards works as well as forwards.
        app.tap("铃声");
        assertTrue(current(pager) instanceof PlayFragment);
    }

    /** The fragment of the selected tab, which must be shown. */
    static Fragment current(ViewPager pager) {
        // MainActivity's fragments list is indexed like the pager's pages, so the current item
        // picks the selected fragment; the pager's context must be the MainActivity, or the cast
        // fails.
        Fragment page = ((MainActivity) pager.getContext()).fragments.get(pager.getCurrentItem());
        // A page the pager holds but does not show fails here: it must be added, have a view, and
        // be shown.
        assertTrue(page.isAdded() && page.getView() != null && page.getView().isShown());
        return page;
    }
}
