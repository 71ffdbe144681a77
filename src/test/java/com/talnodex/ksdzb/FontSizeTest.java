package com.talnodex.ksdzb;

import android.widget.TextView;

import com.bytedance.msdk.support.AppConfig;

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
}
