package com.talnodex.ksdzb;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.bytedance.msdk.support.AppConfig;
import com.talnodex.ksdzb.mvp.view.fragment.FontSizeGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Font size from the health tab: the open screen follows the seek bar, and confirming stores the size. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {

    @Test
    public void aNewSizeIsAppliedToTheOpenScreenAndStored() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch().tap("养生").tap("字号").seek("sb_view", 2);
        TextView tab = app.top().findViewById(R.id.tv_content);
        TextView title = app.top().findViewById(R.id.tv_health_title);
        assertEquals(16 * 1.3f, tab.getTextSize(), 0.01f);
        assertEquals(18 * 1.3f, title.getTextSize(), 0.01f);
        assertEquals(1, AppConfig.getFtSize());

        // Confirming shows the two ads first, then stores the size.
        app.tap("确定").idle(1300).tap("关闭").tap("关闭");
        assertEquals(2, AppConfig.getFtSize());
    }

    /** The first-run guide has no caller in the app: it is shown directly here. Its done button stores the size. */
    @Test
    public void theGuideStoresTheChosenSize() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch().tap("养生");
        new FontSizeGuideFragment().show(((FragmentActivity) app.top()).getSupportFragmentManager(), "guide");
        app.idle(600).tap("v_touch").seek("seek_bar", 100).tap("完成").idle(1300).tap("关闭").tap("关闭");
        assertEquals(0, AppConfig.getFtSize());
        assertEquals(16 * 0.8f, ((TextView) app.top().findViewById(R.id.tv_content)).getTextSize(), 0.01f);
    }
}
