package com.bytedance.msdk.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * App ad presenter for one native or interstitial ad position shown inside the host screen.
 * Stand-in for the in-house ad layer: the ad is a plain placeholder put into the container the
 * host gives for this slot; loading, showing and closing are reported to the host's ad callbacks.
 * adStyle: 120 dialog native, 125 interstitial, 127 native.
 */
public class AdSlotPresenter extends BasePresenter<Object> {

    public int adStyle;

    public long slotIndex;

    public String slotId;

    public String slotName;

    public String scene;

    public View adView;

    public boolean paused;

    public AdSlotPresenter(Context context, int adStyle, long slotIndex, String slotId, String slotName, String scene) {
        super(context);
        this.adStyle = adStyle;
        this.slotIndex = slotIndex;
        this.slotId = slotId;
        this.slotName = slotName;
        this.scene = scene;
    }

    /**
     * The slot key the host callbacks carry.
     */
    public String getSlotId() {
        return slotId;
    }

    /**
     * Loads the ad and shows it in the host's container for this slot, sized width x height dp.
     */
    public void loadAndShow(Activity activity, int width, int height) {
        Object host = view != null ? view : activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup container = host instanceof AdHost ? ((AdHost) host).findAdContainer(slotId) : null;
        if (container == null) {
            if (host instanceof AdPresenterCallback) {
                ((AdPresenterCallback) host).onAdFailed(slotId);
            }
            return;
        }
        if (host instanceof AdPresenterCallback) {
            ((AdPresenterCallback) host).onAdLoad(slotId);
        }
        removeAdView();
        adView = createPlaceholder(activity, width, height);
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        if (host instanceof AdHost) {
            ((AdHost) host).onAdRendered(true, true, slotId);
        }
        if (host instanceof AdPresenterCallback) {
            ((AdPresenterCallback) host).onAdShown(slotId);
        }
    }

    public View createPlaceholder(Activity activity, int width, int height) {
        TextView label = new TextView(activity);
        label.setText(slotName != null ? "广告 " + slotName : "广告");
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.LTGRAY);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(18);
        label.setLayoutParams(new FrameLayout.LayoutParams(dp(activity, width), dp(activity, height)));
        // Tapping the placeholder closes it, as the close of a real ad would.
        label.setOnClickListener(v -> {
            Object host = view != null ? view : activity;
            removeAdView();
            if (host instanceof AdHost) {
                ((AdHost) host).onAdRemoved(slotId);
            }
        });
        return label;
    }

    public static int dp(Context context, int value) {
        if (value <= 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Closes the ad (close buttons, teardown).
     */
    public void close() {
        removeAdView();
    }

    /**
     * The host is paused.
     */
    public void onHostPaused() {
        paused = true;
    }

    /**
     * The host is resumed.
     */
    public void onHostResumed() {
        paused = false;
    }

    /**
     * The ad was dismissed: its view is removed.
     */
    public void removeAdView() {
        if (adView != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
            adView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        close();
    }
}
