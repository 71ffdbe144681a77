package com.talnodex.ksdzb;

import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.PlaybackManager;
import com.components.WeatherMainActivity;
import com.talnodex.ksdzb.mvp.view.widget.WeatherProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11: the weather page (started by its own WeatherMainActivity.startActivity(); nothing reachable from the app's
 * start opens it) and the home-screen widget, both fed by the weather presenter from the located city.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void freshPlayer() {
        // The player and the widget ids are process-wide: each test starts them afresh, as a new process would.
        PlaybackManager.getInstance().release();
        WeatherProvider.appWidgetIds.clear();
        AppConfig.setAgreePrivacy("Agree");
    }

    @After
    public void homeCity() {
        System.clearProperty("amap.adcode");
    }

    static AppDriver openWeatherPage() {
        AppDriver app = new AppDriver().launch();
        WeatherMainActivity.startActivity();
        app.settle();
        assertTrue(app.top() instanceof WeatherMainActivity);
        return app;
    }

    @Test
    public void pageShowsLiveAndForecastOfTheLocatedCity() {
        System.setProperty("amap.adcode", "310000");
        AppDriver app = openWeatherPage();
        // Live weather of Shanghai and its forecast rows, day then night weather, min ~ max.
        assertTrue(app.texts().containsAll(Arrays.asList("上海市", "24°", "多云", "今天 " + today(), "多云转阴", "19~26°", "小雨", "18~22°")));
        assertEquals("310000", AppConfig.getCityId());
    }

    @Test
    public void widgetUpdateShowsTheSameWeather() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(WeatherProvider.class, R.layout.widget_music);
        TextView text = shadowOf(manager).getViewFor(id).findViewById(R.id.tv_temperature);
        assertEquals("天气语音播报", text.getText().toString());

        AppDriver app = openWeatherPage();
        assertTrue(app.texts().containsAll(Arrays.asList("北京市", "26°", "晴")));
        text = shadowOf(manager).getViewFor(id).findViewById(R.id.tv_temperature);
        assertEquals("北京市,26℃,晴", text.getText().toString());
    }

    @Test
    public void weatherIsKeptFourHoursForTheSameCity() {
        openWeatherPage().back();
        // Within four hours the page shows the stored city without locating again.
        System.setProperty("amap.adcode", "310000");
        AppDriver app = openWeatherPage();
        assertTrue(app.texts().contains("北京市"));
        assertFalse(app.texts().contains("上海市"));
    }

    @Test
    public void aCityTheWeatherServiceDoesNotKnowShowsNoWeather() {
        System.setProperty("amap.adcode", "650100");
        AppDriver app = openWeatherPage();
        assertEquals(Arrays.asList("返回"), app.texts());
        assertEquals("", AppConfig.getLiveAndForecastTt());
    }

    static String today() {
        return new java.text.SimpleDateFormat("MM.dd", java.util.Locale.CHINA).format(new java.util.Date());
    }
}
