/*
 * Static logging facade: each level method passes the tag and message unchanged to the matching
 * LogPrinter method.
 */
package com.bytedance.msdk.support;

import java.util.HashMap;

public class LogUtil {

    static {
        new HashMap<>();
        new HashMap<>();
    }

    public static void debug(String tag, String message) {
        LogPrinter.debug(tag, message);
    }

    public static void info(String tag, String message) {
        LogPrinter.info(tag, message);
    }

    public static void warn(String tag, String message) {
        LogPrinter.warn(tag, message);
    }

    public static void error(String tag, String message) {
        LogPrinter.error(tag, message);
    }

    public static void verbose(String tag, String message) {
        LogPrinter.verbose(tag, message);
    }
}
