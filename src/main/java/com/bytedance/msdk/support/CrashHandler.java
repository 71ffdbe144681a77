/*
 * Replaces the process-wide uncaught exception handler once, remembering the previous one in
 * defaultHandler. On a crash the throwable's message is first rewritten through reflection, then
 * the supplied interceptor decides: if it accepts, the crash is sent as an analytics event and, on
 * a thread with a Looper, the message loop is restarted so the thread keeps running; otherwise the
 * crash goes on to the previous handler. The remaining static helpers turn a throwable into a
 * trimmed message or a single stack frame string, returning "" for null or out-of-range input.
 */
package com.bytedance.msdk.support;

import android.os.Looper;
import android.support.annotation.NonNull;

import java.lang.reflect.Field;

public class CrashHandler {

    public static Thread.UncaughtExceptionHandler defaultHandler = null;

    public interface ExceptionInterceptor {
        boolean handleException(Thread thread, Throwable ex);
    }

    /**
     * 安装全局未捕获异常处理器，已安装过时返回 false
     */
    public synchronized static boolean installHandler(
            final ExceptionInterceptor interceptor) {
        boolean init = false;
        // synchronized makes this check and the install one step; while defaultHandler is set,
        // later calls return false and their interceptor is never used.
        if (CrashHandler.defaultHandler == null) {
            CrashHandler.defaultHandler = Thread
                    .getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable ex) {
                    handleThrowable(ex);
                    if (interceptor != null && interceptor.handleException(thread, ex)) {
                        reportCrash(thread, ex);
                        if (Looper.myLooper() != null) {
                            // Each throwable escaping Looper.loop is offered to the interceptor
                            // again: accepted ones are reported and the loop re-entered, and the
                            // first rejected one is rewritten, passed to the previous handler with
                            // the original thread, and ends the loop.
                            while (true) {
                                try {
                                    Looper.loop();
                                } catch (Throwable t) {
                                    if (interceptor.handleException(
                                            Thread.currentThread(), t)) {
                                        reportCrash(Thread.currentThread(), t);
                                    } else {
                                        handleThrowable(t);
                                        // Comparing with this keeps the handler from calling
                                        // itself when it is also the stored previous handler.
                                        if (CrashHandler.getDefaultHandler() != this) {
                                            CrashHandler.getDefaultHandler()
                                                    .uncaughtException(thread, t);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (CrashHandler.getDefaultHandler() != this) {
                            CrashHandler.getDefaultHandler().uncaughtException(thread, ex);
                        }
                    }
                }
            });
            init = true;
        }
        return init;
    }

    public static void reportCrash(Thread thread, Throwable ex) {
        String crash;
        if (ex != null) {
            String msg = ex.getMessage();
            if (msg == null) {
                msg = "";
            }
            if (thread != null) {
                msg += StringDecoder.decode("") + thread.getName() + StringDecoder.decode("");
            } else {
                msg += StringDecoder.decode("");
            }
            // Wrapping in a new Throwable makes toString give "java.lang.Throwable: " plus the
            // built message; ex is kept only as the cause, which toString leaves out.
            crash = new Throwable(msg, ex).toString();
        } else {
            crash = StringDecoder.decode("");
        }
        AnalyticsEvents.onEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                new String[]{
                        StringDecoder.decode(""), crash,
                }
        );
    }

    public static Thread.UncaughtExceptionHandler getDefaultHandler() {
        return CrashHandler.defaultHandler;
    }

    @NonNull
    public static String getStackTraceLine(Throwable throwable, int line) {
        String stackLine = "";
        if (throwable != null) {
            StackTraceElement[] ste = throwable.getStackTrace();
            // Index 0 is the innermost frame; a negative index, or one at or past the array
            // length, yields "".
            if (ste != null && line >= 0 && line < ste.length) {
                stackLine = ste[line].toString().trim();
            }
        }
        return stackLine;
    }

    @NonNull
    public static String getTrimmedMessage(Throwable throwable) {
        String trimmed = "";
        if (throwable != null) {
            String message = throwable.getMessage();
            if (message != null) {
                trimmed = message.trim();
            }
        }
        return trimmed;
    }

    public static void handleThrowable(Throwable ex) {
        replaceMessage(ex);
    }

    public static void replaceMessage(Throwable ex) {
        try {
            // 通过反射把进程信息追加到异常信息中
            String appendMessage = ex.getMessage() + StringDecoder.decode("") + ProcessUtils.getProcessName(AppContextHolder.getContext()) + StringDecoder.decode("");
            Class<Throwable> clazz = Throwable.class;
            int[] codeprint = {};
            String detailMessageName = "";
            for (int num : codeprint) {
                detailMessageName += (char) num;
            }
            // getDeclaredField only searches Throwable itself, so the name must match a field
            // declared there; accessibility is switched on just for the write and switched off
            // after.
            Field detailMessage = clazz.getDeclaredField(detailMessageName);
            detailMessage.setAccessible(true);
            detailMessage.set(ex, appendMessage);
            detailMessage.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
