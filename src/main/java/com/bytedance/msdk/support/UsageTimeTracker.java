/*
 * Measures time in the foreground as two tallies: one for every tracked activity, and one that
 * skips activities for which isOuterAdActivity is true. Each pause adds the time since the last
 * resume, persists the session total through a PendingUsageTask and schedules that task on the UI
 * thread 30 seconds later. Each resume removes the scheduled task. A gap of 30 seconds or less
 * lets the session keep growing. A longer gap starts a fresh session, first reporting any total
 * still marked pending. A run adds its time to a stored cumulative total and sends app_time
 * analytics events.
 */
package com.bytedance.msdk.support;

import android.app.Activity;

import com.money.common.utils.thread.ThreadPool;

public class UsageTimeTracker extends ActivityLifecycleTracker {
    public PendingUsageTask pendingUsageTask = new PendingUsageTask(true); // 包含应用外
    public PendingUsageTask pendingUsageTaskExceptOuterAd = new PendingUsageTask(false); // 不包含应用外

    public long usageTime;
    public long lastResumeTime;
    public long usageTimeExceptOuterAd;
    public long lastResumeTimeExceptOuterAd;

    /**
     * Buckets milliseconds into a fixed label with exclusive upper bounds: 3999 gives 1-3秒, 4000
     * gives 4-10秒, and 240000 (4 * 60 * 1000) is the first value labelled 4-10分. Only exactly zero
     * returns 0秒, so negative input lands in 1-3秒.
     */
    public static String formatDuration(long duration) {
        if (duration == 0) {
            return "0秒";
        }
        if (duration < 4000) {
            return "1-3秒";
        }
        if (duration < 11000) {
            return "4-10秒";
        }
        if (duration < 31000) {
            return "11-30秒";
        }
        if (duration < 61000) {
            return "31-60秒";
        }
        if (duration < 4 * 60 * 1000) {
            return "1-3分";
        }
        if (duration < 11 * 60 * 1000) {
            return "4-10分";
        }
        if (duration < 31 * 60 * 1000) {
            return "11-30分";
        }
        return "31分~";
    }

    /**
     * Reads the cumulative total that PendingUsageTask.run adds to, choosing the key for the whole
     * tally or the outer-ad-excluded one; 0 when nothing has been stored.
     */
    public static long loadUsageTime(boolean includeOuterAd) {
        if (includeOuterAd) {
            return PrefsStore.getInstance().get("SP_KEY_USAGE_TIME_DAYS", 0L);
        } else {
            return PrefsStore.getInstance().get("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0L);
        }
    }

    /**
     * Zeroes both cumulative totals only; the per-task pending times and flags are left as they
     * are.
     */
    public static void clearUsageTime() {
        PrefsStore.getInstance().put("SP_KEY_USAGE_TIME_DAYS", 0L);
        PrefsStore.getInstance().put("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0L);
    }

    @Override
    public void onPauseTracked(Activity activity) {
        super.onPauseTracked(activity);
        long now = System.currentTimeMillis();
        // Only a positive span is added, so a wall clock that moved backwards cannot shrink the
        // total.
        if (now - lastResumeTime > 0) {
            usageTime += (now - lastResumeTime);
        }
        // usageTime is the whole session total, not just this visit. Persisting it with the
        // pending flag lets a later resume report it if the scheduled run never executes.
        pendingUsageTask.setPendingTime(usageTime);
        pendingUsageTask.setPendingFlag(true);
        // The 30-second delay matches the resume threshold: coming back sooner cancels this run,
        // and the session continues.
        ThreadPool.runUITask(pendingUsageTask, 30000L);

        // The second tally advances only for activities that are not outer-ad ones, and its resume
        // time is stamped under the same condition.
        if (!isOuterAdActivity(activity)) {
            if (now - lastResumeTimeExceptOuterAd > 0) {
                usageTimeExceptOuterAd += (now - lastResumeTimeExceptOuterAd);
            }
            pendingUsageTaskExceptOuterAd.setPendingTime(usageTimeExceptOuterAd);
            pendingUsageTaskExceptOuterAd.setPendingFlag(true);
            ThreadPool.runUITask(pendingUsageTaskExceptOuterAd, 30000L);
        }

    }

    @Override
    public void onResumeTracked(Activity activity) {
        super.onResumeTracked(activity);
        long now = System.currentTimeMillis();
        lastResumeTime = now;

        // Removes a report that is still waiting. If 30 seconds have already passed, the task has
        // run and cleared its pending flag.
        ThreadPool.removeUITaskCallbacks(pendingUsageTask);

        long awayTime = now - lastPauseTime;
        boolean neededLog = AppState.isDebug();
        // Example: paused at 100000 and resumed at 131000 gives an awayTime of 31000, which is
        // over 30000, so a new session starts. Resuming at 125000 would keep adding to usageTime.
        if (awayTime > 30000L) {
            if (neededLog) {
                AppLog.debug(AppState.TAG, "重新开始时长统计");
            }
            // The flag is still set only when the run scheduled at pause did not execute. restore
            // then reports the persisted time before the total is reset.
            if (pendingUsageTask.isPending()) {
                pendingUsageTask.restore();
            }
            usageTime = 0;
        } else {
            if (neededLog) {
                AppLog.debug(AppState.TAG, "继续累加使用时长");
            }
        }

        if (!isOuterAdActivity(activity)) {
            lastResumeTimeExceptOuterAd = now;
            ThreadPool.removeUITaskCallbacks(pendingUsageTaskExceptOuterAd);
            awayTime = now - lastPauseTimeExceptOuterAd;
            // Same 30-second rule as above, applied with this tally's own timestamps and task.
            if (awayTime > 30000L) {
                if (AppState.isDebug()) {
                    AppLog.debug(AppState.TAG, "重新开始时长统计（除应用外）");
                }
                if (pendingUsageTaskExceptOuterAd.isPending()) {
                    pendingUsageTaskExceptOuterAd.restore();
                }
                usageTimeExceptOuterAd = 0;
            } else {
                if (AppState.isDebug()) {
                    AppLog.debug(AppState.TAG, "继续累加使用时长（除应用外）");
                }
            }
        }
    }

    /**
     * Owns one tally's pending report. The time and flag are kept in PrefsStore under keys unique
     * to the instance, so a report survives until run clears it.
     */
    public static class PendingUsageTask implements Runnable {
        public String taskKey = "PendingUsageStatisticsTask";
        public String timeKey = "PendingUsageStatisticsTime";
        public long pendingTime;
        public boolean includeAll = false;

        public PendingUsageTask(boolean includeAll) {
            this.includeAll = includeAll;
            // Appending all keeps the two instances' preference keys apart; the outer-ad-excluded
            // task uses the bare keys.
            if (this.includeAll) {
                taskKey += "all";
                timeKey += "all";
            }
        }

        /**
         * Reloads the time from preferences rather than using the field. A stored 0 means there is
         * nothing to report, and run is skipped.
         */
        public void restore() {
            pendingTime = PrefsStore.getInstance().get(timeKey, 0L);
            if (pendingTime == 0) return;

            run();
        }

        @Override
        public void run() {
            // The flag is cleared before any check, so a negative time is not retried later.
            setPendingFlag(false);
            if (pendingTime < 0) {
                return;
            }
            // Whole seconds, e.g. 45500 ms gives 45. A narrowing cast that wraps to a negative
            // value is clamped to Integer.MAX_VALUE.
            int sec = (int) (pendingTime / 1000);
            if (sec < 0) {
                sec = Integer.MAX_VALUE;
            }
            String durationStr = formatDuration(pendingTime);
            String usageArea = "app";
            if (includeAll) {
                usageArea = "all";
                if (AppState.isDebug()) {
                    AppLog.debug(AppState.TAG, "记录应用使用时长：" + pendingTime + ", 区间：" + formatDuration(pendingTime));
                }
                // Read-modify-write of the stored cumulative total that loadUsageTime returns and
                // clearUsageTime resets.
                PrefsStore.getInstance().put("SP_KEY_USAGE_TIME_DAYS",
                        PrefsStore.getInstance().get("SP_KEY_USAGE_TIME_DAYS", 0L) + pendingTime);
            } else {
                if (AppState.isDebug()) {
                    AppLog.debug(AppState.TAG, "记录应用使用时长（除应用外）：" + pendingTime + ", 区间：" + formatDuration(pendingTime));
                }
                PrefsStore.getInstance().put("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD",
                        PrefsStore.getInstance().get("SP_KEY_USAGE_TIME_DAYS_EXCEPT_OUTER_AD", 0L) + pendingTime);
            }
            // Parameters alternate key and value. For the all tally with 45500 ms they are
            // all_sec, 45, all_area, 31-60秒.
            AnalyticsEvents.onEvent("app_time", -1,
                    new String[]{usageArea + "_sec", String.valueOf(sec), usageArea + "_area", durationStr});
            // A second event carries the same figures, split by whether AppState reports a new
            // user.
            if (AppState.isNewUser()) {
                AnalyticsEvents.onEvent("app_new_time", -1,
                        new String[]{usageArea + "_sec", String.valueOf(sec), usageArea + "_area", durationStr});
            } else {
                AnalyticsEvents.onEvent("app_exist_time", -1,
                        new String[]{usageArea + "_sec", String.valueOf(sec), usageArea + "_area", durationStr});
            }
            // Zeroing both the field and the stored time marks the report as used, so a later
            // restore finds 0 and does nothing.
            pendingTime = 0;
            PrefsStore.getInstance().put(timeKey, 0L);
        }

        /**
         * Writes through to preferences so the value outlives the process; run reports the field
         * copy.
         */
        public void setPendingTime(long pendingTime) {
            this.pendingTime = pendingTime;
            PrefsStore.getInstance().put(timeKey, pendingTime);
        }

        public void setPendingFlag(boolean isPending) {
            PrefsStore.getInstance().put(taskKey, isPending);
        }

        public boolean isPending() {
            return PrefsStore.getInstance().getBoolean(taskKey, false);
        }
    }
}
