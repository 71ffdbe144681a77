/*
 * Finds the current process name by matching its pid in the ActivityManager's running-process
 * list, and falls back to reading /proc/<pid>/cmdline. isMainProcess compares that name with the
 * package name.
 */
package com.bytedance.msdk.support;

import android.app.ActivityManager;
import android.content.Context;

import java.io.FileInputStream;
import java.util.List;

/**
 * Process helpers.
 */
public class ProcessUtils {

    /**
     * Name of the current process, or null when it cannot be found.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // The cmdline file begins with the process name ended by a 0 byte; only the first 256
        // bytes are read.
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[256];
            // read returns -1 at end of file, so the loop never runs, end stays 0 and the result
            // is null.
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return end > 0 ? new String(buffer, 0, end) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True in the app's main process (the one named after the package).
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // An unknown name (null) is treated as the main process.
        return name == null || name.equals(context.getPackageName());
    }
}
