package com.bytedance.msdk.support;

/**
 * Ad remote-configuration model; callers use its per-slot rule.
 */
public class WWWWwwWwWWwWw {

    /**
     * Show rules of one ad slot.
     */
    public static class wWwWwwWw {
        /**
         * Show the ad even on a user's first entry.
         */
        public boolean showOnFirstEntry;
        /**
         * How many days an unlock stays valid.
         */
        public int unlockDays;
        /**
         * Most shows allowed (0 = no limit).
         */
        public int maxShowCount;
        /**
         * Least time between two shows, in ms.
         */
        public long minIntervalMs;

        public wWwWwwWw() {
        }

        public wWwWwwWw(boolean showOnFirstEntry, int unlockDays, int maxShowCount, long minIntervalMs) {
            this.showOnFirstEntry = showOnFirstEntry;
            this.unlockDays = unlockDays;
            this.maxShowCount = maxShowCount;
            this.minIntervalMs = minIntervalMs;
        }

        public boolean wwWwwwWW() {
            return showOnFirstEntry;
        }

        public int wWWwwwWw() {
            return unlockDays;
        }

        public int WWWwWwWw() {
            return maxShowCount;
        }

        public long WwWwWWwW() {
            return minIntervalMs;
        }
    }
}
