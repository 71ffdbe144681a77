/*
 * Process-wide factory for ad slot presenters, reached through getInstance, which returns the
 * holder's singleton. Screen-specific interstitial slots are built fresh on every call with a
 * fixed index and name. The insResultSplash and news slots are created once and then reused, and
 * native result slots are cached in a map keyed by index, id and name.
 */
package com.bytedance.msdk.support;

import java.util.HashMap;
import java.util.Map;

public class AdSlotManager {

    public Map<String, AdSlotPresenter> slotCache;
    public InterstitialAdPresenter insResultSplashSlot;
    public InterstitialAdPresenter newsSlot;

    public AdSlotManager() {
    }

    public static AdSlotManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public AdSlotPresenter getNativeResultSlot(String scene) {
        // This always uses the singleton's cache, not this instance's, with flags 127 and index 2.
        // The scene is passed as the slotName argument, so each distinct scene gets its own cached
        // presenter.
        return getInstance().getOrCreateSlot(127, 2L, "nativeResultad", scene);
    }

    public InterstitialAdPresenter beforeResultSlot(String scene) {
        InterstitialAdPresenter slot = createSlot(2L, "beforeResultad", "beforeResultad", scene);
        slot.setScene(scene);
        return slot;
    }

    public InterstitialAdPresenter clickGetResultSlot(String scene) {
        InterstitialAdPresenter slot = createSlot(4L, "clickGetResultad", "clickGetResultad", scene);
        slot.setScene(scene);
        return slot;
    }
    public InterstitialAdPresenter insCameraBackSlot(String scene) {
        InterstitialAdPresenter slot = createSlot(32L, "insCameraback", "insCameraback", scene);
        // Unlike beforeResultSlot and clickGetResultSlot, this slot is marked non-cacheable, as
        // are the front-switch and exit-splash slots.
        slot.setCacheable(false);
        slot.setScene(scene);
        return slot;
    }
    public InterstitialAdPresenter frontSwitchSlot(String scene) {
        InterstitialAdPresenter slot = createSlot(128L, "frontSwitchad", "frontSwitchad", scene);
        slot.setCacheable(false);
        slot.setScene(scene);
        return slot;
    }
    public InterstitialAdPresenter exitSplashSlot(String scene) {
        // 64 * 1024L = 65,536.
        InterstitialAdPresenter slot = createSlot(64 * 1024L, "exit_splash", "exit_splash", scene);
        slot.setCacheable(false);
        slot.setScene(scene);
        return slot;
    }

    public InterstitialAdPresenter getInsResultSplashSlot() {
        // Lazy creation without locking; later calls return the same presenter, with index 32 * 64
        // * 1024 = 2,097,152.
        if (insResultSplashSlot == null) {
            insResultSplashSlot = new InterstitialAdPresenter(null, 32 * 64 * 1024L, "insResultSplash", null);
        }
        return insResultSplashSlot;
    }

    public InterstitialAdPresenter getNewsSlot() {
        if (newsSlot == null) {
            // The index is 4 * 64 * 1024 = 262,144.
            newsSlot = new InterstitialAdPresenter(null, 4 * 64 * 1024L, "news", null);
        }
        return newsSlot;
    }

    public InterstitialAdPresenter createSlot(long index, String slotId, String slotName, String scene) {
        // This passes a fixed 125 and a null first argument, and nothing is cached, so every call
        // yields a new presenter.
        return new InterstitialAdPresenter(null, 125, index, slotId, slotName, scene);
    }

    public AdSlotPresenter getOrCreateSlot(int flags, long index, String slotId, String slotName) {
        if (slotCache == null) {
            slotCache = new HashMap<>();
        }
        // The key is plain concatenation with no separator: index 2, id "nativeResultad" and name
        // "x" give "2nativeResultadx".
        String key = index + slotId + slotName;
        if (slotCache.containsKey(key)) {
            return slotCache.get(key);
        }
        AdSlotPresenter slot = new AdSlotPresenter(AppContextHolder.getContext(), flags, index, slotId, slotName, null);
        slotCache.put(key, slot);
        return slot;
    }

    /**
     * The singleton is created when InstanceHolder is first loaded, that is, on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static AdSlotManager INSTANCE = new AdSlotManager();
    }
}
