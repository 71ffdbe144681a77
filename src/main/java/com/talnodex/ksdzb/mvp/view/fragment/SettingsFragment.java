/*
 * Builds the settings tab. initViews loads the stored screenshot-block flag into a switch; on each
 * toggle it stores the flag and adds or clears FLAG_SECURE on the host window. initListeners opens
 * the font-size and cache dialogs, the agreement and privacy pages, and the widget pin request.
 * The cache label is recomputed from the app's internal and external cache directories in
 * initData, in each lazyLoad and on a CacheClearedEvent.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.msdk.support.PrefsStore;
import com.bytedance.msdk.support.BasePresenter;
import com.bytedance.msdk.support.CacheClearedEvent;
import com.components.SecurityPrivacyActivity;
import com.components.UserPrivacyActivity;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.mvp.receiver.RequestWidgetReceiver;
import com.talnodex.ksdzb.mvp.view.widget.WeatherProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * The "me" tab: font size, cache size and clearing, user agreement, privacy policy, adding the
 * weather widget to the home screen, and the screenshot block (pref sp_s_s_p_t, which every page
 * applies as FLAG_SECURE when it opens; this page's window follows at once).
 */
public class SettingsFragment extends BaseMvpFragment {

    /**
     * An unset key reads as false, so screenshots stay allowed until the user turns the switch on.
     */
    public static final String KEY_SCREENSHOT_BLOCK = "sp_s_s_p_t";

    /**
     * Null until initViews finds it; showCacheSize checks for that and does nothing before then.
     */
    public TextView cacheSizeView;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View root) {
        cacheSizeView = root.findViewById(R.id.tv_settings_cache_size);
        Switch screenshotSwitch = root.findViewById(R.id.sw_settings_screenshot);
        // The state is restored before the listener is attached, so showing the saved value
        // neither writes it back nor touches the window.
        screenshotSwitch.setChecked(PrefsStore.getInstance().get(KEY_SCREENSHOT_BLOCK, false));
        screenshotSwitch.setOnCheckedChangeListener((button, checked) -> {
            PrefsStore.getInstance().put(KEY_SCREENSHOT_BLOCK, checked);
            Activity activity = getActivity();
            // A detached fragment has no activity; the preference still changes and takes effect
            // when the next page applies it.
            if (activity != null) {
                if (checked) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }
        });
    }

    @Override
    public void initListeners(View root) {
        root.findViewById(R.id.tv_settings_font).setOnClickListener(v ->
                FontSizeFragment.show(getActivity().getSupportFragmentManager()));
        root.findViewById(R.id.ll_settings_cache).setOnClickListener(v ->
                CacheDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(), "cache"));
        root.findViewById(R.id.tv_settings_agreement).setOnClickListener(v ->
                UserPrivacyActivity.startActivity(getActivity()));
        root.findViewById(R.id.tv_settings_privacy).setOnClickListener(v ->
                SecurityPrivacyActivity.startActivity(getActivity()));
        root.findViewById(R.id.tv_settings_widget).setOnClickListener(v -> requestWeatherWidget());
    }

    @Override
    public void initData() {
        showCacheSize();
    }

    /**
     * The cache grows while the app is used: the size is measured again each time the tab shows.
     */
    @Override
    public void lazyLoad() {
        showCacheSize();
    }

    /**
     * MAIN thread mode is needed because the handler writes to a TextView, so a posted
     * CacheClearedEvent can refresh the label safely from any poster.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheCleared(CacheClearedEvent event) {
        showCacheSize();
    }

    /**
     * Sums both cache trees and shows megabytes with one decimal: 3,670,016 bytes / 1024 / 1024 =
     * 3.5, shown as "3.5M". Locale.CHINA keeps the decimal point a dot whatever the device locale.
     */
    public final void showCacheSize() {
        Context context = getContext();
        if (context == null || cacheSizeView == null) {
            return;
        }
        // getExternalCacheDir returns null when shared storage is unavailable, and folderSize
        // counts that as 0 bytes.
        long bytes = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        cacheSizeView.setText(String.format(Locale.CHINA, "%.1fM", bytes / 1024f / 1024f));
    }

    /**
     * Recursive size in bytes: 0 for a null or missing path, the length of a plain file, else the
     * sum over the children. A folder holding files of 100 and 250 bytes and a subfolder with one
     * 50-byte file gives 400.
     */
    public static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder cannot be read, so that folder adds nothing
        // instead of throwing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Asks the launcher to pin the weather widget; the launcher's confirmation comes back to
     * RequestWidgetReceiver. Launchers that cannot pin get a how-to hint instead.
     */
    public final void requestWeatherWidget() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Pin requests exist from Android 8.0. The version test comes first, so older devices
        // never call the API, and launchers that refuse pinning take the hint branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.isRequestPinAppWidgetSupported()) {
            Intent callback = new Intent(context, RequestWidgetReceiver.class);
            callback.setAction("com.talnodex.ksdzb.REQUEST_DIALOG_WEATHER_WIDGET");
            // Request code 0 with FLAG_UPDATE_CURRENT lets repeated taps reuse one PendingIntent,
            // and FLAG_IMMUTABLE keeps the launcher from changing the callback intent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, callback,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            manager.requestPinAppWidget(new ComponentName(context, WeatherProvider.class), null, pendingIntent);
        } else {
            Toast.makeText(context, "请长按桌面空白处，在小部件中添加天气", Toast.LENGTH_LONG).show();
        }
    }
}
