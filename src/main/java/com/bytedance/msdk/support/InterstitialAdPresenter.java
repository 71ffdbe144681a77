package com.bytedance.msdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.components.Nasa;
import com.ui.Ada;

import java.util.HashMap;
import java.util.Map;

/**
 * App ad presenter for one full-screen (interstitial) ad position. Stand-in for the in-house ad
 * layer: a loaded ad is shown by the app's full-screen ad activity (Nasa, with the ad's id); it
 * reports loaded/shown to the host's ad callbacks and runs the caller's task when the ad closes.
 * Loading needs the network.
 */
public class InterstitialAdPresenter extends BasePresenter<Object> {
    /** Per position key: how many times it was shown and when last (kept for the process). */
    private static final Map<String, int[]> SHOW_COUNTS = new HashMap<>();
    private static final Map<String, Long> LAST_SHOWN = new HashMap<>();

    private final Object host;
    private final int style;
    private final long positionMask;
    private final String adKey;
    private final String slotName;
    private String scene;
    private boolean cacheable = true;
    private boolean loaded;
    private boolean notifyHost = true;
    /** The close callback of the ad showing, else null. */
    private Runnable onClose;

    public InterstitialAdPresenter(Object host, long positionMask, String adKey, String scene) {
        this(host, 125, positionMask, adKey, adKey, scene);
    }

    /** Slot built by AdSlotManager: ad style, position bit, slot id and name, scene. */
    public InterstitialAdPresenter(Object host, int style, long positionMask, String slotId, String slotName, String scene) {
        super(contextOf(host));
        this.host = host;
        this.style = style;
        this.positionMask = positionMask;
        this.adKey = slotId;
        this.slotName = slotName;
        this.scene = scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /** Whether a shown ad stays loaded for the next show (false: it must be preloaded again). */
    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /** The host given at construction, else the screen the presenter is attached to. */
    private Object host() {
        return host != null ? host : attachedView();
    }

    private static Context contextOf(Object host) {
        if (host instanceof Context) {
            return (Context) host;
        }
        if (host instanceof Fragment && ((Fragment) host).getActivity() != null) {
            return ((Fragment) host).getActivity();
        }
        return AppContextHolder.getContext();
    }

    /**
     * Preloads the ad of this position. The ad comes over the network: offline the load fails
     * and the host hears onAdFailed.
     */
    public void preload(Activity activity) {
        if (loaded || !isAlive(activity)) {
            return;
        }
        Object host = host();
        if (!NetworkUtils.isNetworkAvailable()) {
            if (host instanceof AdPresenterCallback) {
                ((AdPresenterCallback) host).onAdFailed(adKey);
            }
            return;
        }
        loaded = true;
        if (host instanceof AdPresenterCallback) {
            ((AdPresenterCallback) host).onAdLoad(adKey);
        }
    }

    /** Sets whether the host hears the close callback (false when the host is about to exit). */
    public void setNotifyHost(boolean notifyHost) {
        this.notifyHost = notifyHost;
    }

    /**
     * Whether an ad may be shown now: host alive, no ad of this position showing, and within the
     * position's show rules (max shows, min interval). A position not preloaded loads on show.
     */
    public boolean canShow(Activity activity) {
        if (!isAlive(activity) || onClose != null) {
            return false;
        }
        WWWWwwWwWWwWw.wWwWwwWw rule = WwWwWWWW();
        if (rule != null) {
            int[] count = SHOW_COUNTS.get(adKey);
            if (rule.WWWwWwWw() > 0 && count != null && count[0] >= rule.WWWwWwWw()) {
                return false;
            }
            Long last = LAST_SHOWN.get(adKey);
            if (last != null && System.currentTimeMillis() - last < rule.WwWwWWwW()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the ad when it may be shown and runs task once it is closed; when no ad may show the
     * task runs at once and false is returned. When the ad fails to load, nothing shows, false is
     * returned and the task waits for a close that does not come: the host's own fallback (a
     * timer) moves on.
     */
    public boolean wWwWwwWw(Activity activity, DeferredTask task) {
        if (!canShow(activity)) {
            if (task != null) {
                task.execute();
            }
            return false;
        }
        if (!loaded) {
            preload(activity);
        }
        if (!loaded) {
            return false;
        }
        show(activity, task);
        return true;
    }

    /** Shows the full-screen ad if possible, else runs the task at once. */
    public void showOrRun(Activity activity, DeferredTask task) {
        wWwWwwWw(activity, task);
    }

    /** The show rules of this position from the ad configuration, or null. */
    public WWWWwwWwWWwWw.wWwWwwWw WwWwWWWW() {
        return wwwwWwWWwwwWW.wwwwwwWW().WWwWwWWw(style, positionMask);
    }

    /** Releases the ad (a showing ad's close no longer runs its task). */
    public void release() {
        if (onClose != null) {
            Ada.ON_CLOSE.remove(adKey, onClose);
            onClose = null;
        }
        loaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    private void show(Activity activity, final DeferredTask task) {
        int[] count = SHOW_COUNTS.get(adKey);
        if (count == null) {
            count = new int[1];
            SHOW_COUNTS.put(adKey, count);
        }
        count[0]++;
        LAST_SHOWN.put(adKey, System.currentTimeMillis());

        onClose = () -> {
            onClose = null;
            loaded = cacheable;
            Object host = host();
            if (notifyHost && host instanceof AdHost) {
                ((AdHost) host).onAdClose();
            }
            if (task != null) {
                task.execute();
            }
        };
        Ada.ON_CLOSE.put(adKey, onClose);
        activity.startActivity(new Intent(activity, Nasa.class).putExtra(Ada.EXTRA_AD_ID, adKey));
        Object host = host();
        if (host instanceof AdPresenterCallback) {
            ((AdPresenterCallback) host).onAdShown(adKey);
        }
    }

    private static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
