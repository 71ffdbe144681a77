/*
 * The type extra chooses which branch turnOn takes, while turnOff undoes every branch whatever the
 * type: it stops the flasher, sets the background to black, hands brightness back and forces the
 * torch off. lightOn only tracks the switch, which toggles between the two. The window keeps the
 * screen on while the page is shown, and initViews turns the light on at once.
 */
package com.components;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.msdk.support.TorchController;
import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;

import java.util.List;

/**
 * One light of the multi-function tab, chosen by type: 0 flashlight (camera torch), 1 police
 * light (screen flashing red and blue), 2 screen light (white screen at full brightness),
 * 3 warning light (torch strobe with the screen flashing amber). The switch turns the light off
 * and on; leaving the page turns everything off.
 */
public class OpenLightActivity extends BaseMvpActivity {

    public static final String EXTRA_LIGHT_TYPE = "EXTRA_LIGHT_TYPE";
    public static final int TYPE_FLASHLIGHT = 0;
    public static final int TYPE_POLICE = 1;
    public static final int TYPE_SCREEN = 2;
    public static final int TYPE_WARNING = 3;

    public int type;
    public boolean lightOn;
    /**
     * Flipped on each flasher tick to choose between the two colours.
     */
    public boolean flashPhase;
    public View rootView;
    public TextView switchView;
    /**
     * Bound to the main looper so the flasher changes views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Alternates the screen colour of the police and warning lights.
     */
    public final Runnable screenFlasher = new Runnable() {
        @Override
        public void run() {
            flashPhase = !flashPhase;
            if (type == TYPE_POLICE) {
                rootView.setBackgroundColor(flashPhase ? Color.RED : Color.BLUE);
            } else {
                rootView.setBackgroundColor(flashPhase ? Color.parseColor("#FFB300") : Color.BLACK);
            }
            // It posts itself again each time, so the loop runs until turnOff removes it: the
            // police light changes colour every 300 ms (a full red and blue cycle takes 600 ms),
            // and the warning light every 500 ms.
            handler.postDelayed(this, type == TYPE_POLICE ? 300 : 500);
        }
    };

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, OpenLightActivity.class);
        intent.putExtra(EXTRA_LIGHT_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_light;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        // With no extra the page is a flashlight, and a type outside 0..3 also falls to the torch
        // branch in turnOn.
        type = getIntent().getIntExtra(EXTRA_LIGHT_TYPE, TYPE_FLASHLIGHT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        rootView = findViewById(R.id.open_light_root);
        switchView = findViewById(R.id.tv_open_light_switch);
        String[] titles = {"闪光灯", "警灯", "屏幕灯", "警示灯"};
        ((TextView) findViewById(R.id.tv_open_light_title)).setText(titles[Math.max(0, Math.min(type, 3))]);
        findViewById(R.id.tv_open_light_close).setOnClickListener(v -> finish());
        switchView.setOnClickListener(v -> {
            if (lightOn) {
                turnOff();
            } else {
                turnOn();
            }
        });
        turnOn();
    }

    public final void turnOn() {
        lightOn = true;
        switchView.setText("关闭");
        switch (type) {
            case TYPE_POLICE:
                // post runs the first tick at once, so the flashing starts without a delay.
                handler.post(screenFlasher);
                break;
            case TYPE_SCREEN:
                rootView.setBackgroundColor(Color.WHITE);
                // 1f asks for full brightness on this window.
                TorchController.getInstance().setScreenBrightness(this, 1f);
                break;
            case TYPE_WARNING:
                handler.post(screenFlasher);
                TorchController.getInstance().startStrobe(this);
                break;
            default:
                TorchController.getInstance().turnOn(this);
                break;
        }
    }

    public final void turnOff() {
        lightOn = false;
        switchView.setText("打开");
        // Removing the callback breaks the flasher's self-posting loop.
        handler.removeCallbacks(screenFlasher);
        rootView.setBackgroundColor(Color.BLACK);
        // A negative value hands brightness back to the system setting.
        TorchController.getInstance().setScreenBrightness(this, -1f);
        TorchController.getInstance().forceOff(this);
    }

    @Override
    public void onDestroy() {
        // turnOff runs before super so the torch and brightness are reset on leaving, even when
        // the light was already off.
        turnOff();
        super.onDestroy();
    }
}
