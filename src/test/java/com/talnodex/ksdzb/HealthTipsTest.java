/*
 * Robolectric test of the health tab. The sub-tab shown first includes a known tip, and switching
 * to another sub-tab removes it. Tapping a tip there opens HealthCareDetailActivity with that
 * tip's title and body.
 */
package com.talnodex.ksdzb;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.HealthTipsPresenter;
import com.components.HealthCareDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The health tab: a sub-tab shows its tips, and a tip opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class HealthTipsTest {

    @Test
    public void aTipOfTheChosenSubTabOpensItsDetail() {
        AppConfig.setAgreePrivacy("Agree");
        AppDriver app = new AppDriver().launch().tap("养生");
        assertTrue(app.texts().contains("早晨一杯温开水"));

        app.tap("运动");
        assertFalse(app.texts().contains("早晨一杯温开水"));
        app.tap("简单的颈部放松");

        assertTrue(app.top() instanceof HealthCareDetailActivity);
        List<String> texts = app.texts();
        assertTrue(texts.contains("简单的颈部放松"));
        // The expected body is read from HealthTipsPresenter.TIPS at [1][1][1], so the test
        // follows that table rather than a copied string.
        assertTrue(texts.contains(HealthTipsPresenter.TIPS[1][1][1]));
    }
}
