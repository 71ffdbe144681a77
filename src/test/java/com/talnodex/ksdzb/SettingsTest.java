/*
 * Walks through the personal tab in a single test. A 1.5 MB cache file is made first so the tab
 * shows a cache size. Then font size, cache clearing, the screenshot switch, the weather widget
 * hint and the two agreement pages are each tapped and checked in turn. Later checks depend on
 * state left by earlier steps, such as the secure window flag on the agreement pages opened after
 * the switch.
 */
package com.talnodex.ksdzb;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.PrefsStore;
import com.components.SecurityPrivacyActivity;
import com.components.UserPrivacyActivity;
import com.talnodex.ksdzb.mvp.view.fragment.FontSizeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal tab: each entry does its action. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachEntryDoesItsAction() throws Exception {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch();
        File cached = new File(app.top().getCacheDir(), "page.bin");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            // 1536 × 1024 bytes is 1.5 × 1048576, which the tab shows as 1.5M.
            f.setLength(1536 * 1024);
        }
        app.tap("个人页");
        FragmentActivity main = (FragmentActivity) app.top();
        assertTrue(app.texts().contains("1.5M"));

        // Font size: the dialog opens; back in it takes the live change back.
        app.tap("字体大小").seek("sb_view", 0);
        FontSizeFragment dialog = (FontSizeFragment) main.getSupportFragmentManager().findFragmentByTag("font_size");
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.settle();
        assertFalse(dialog.isAdded());
        // 16f is the content text's size in pixels once the dialog's back has undone the live
        // change.
        assertEquals(16f, ((TextView) main.findViewById(R.id.tv_content)).getTextSize(), 0.01f);

        app.tap("清除缓存").tap("清除");
        // 清除 confirms the clearing: the file must be gone and the size must read 0.0M.
        assertFalse(cached.exists());
        assertTrue(app.texts().contains("0.0M"));

        app.tap("sw_settings_screenshot");
        // The switch is stored under this key and adds FLAG_SECURE to the current window at once.
        assertTrue(PrefsStore.getInstance().get("sp_s_s_p_t", false));
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        app.tap("添加天气小部件到桌面");
        assertEquals("请长按桌面空白处，在小部件中添加天气", ShadowToast.getTextOfLatestToast());

        app.tap("用户协议");
        assertTrue(app.top() instanceof UserPrivacyActivity);
        // The screenshot block holds on the next pages too.
        assertTrue((app.top().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // back returns to the personal tab before 隐私政策 is tapped.
        app.back().tap("隐私政策");
        assertTrue(app.top() instanceof SecurityPrivacyActivity);
    }
}
