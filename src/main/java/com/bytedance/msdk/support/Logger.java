/*
 * Sends error text through a replaceable static LogSink whose default writes with Log.e; log drops
 * null text and text the sink rejects for Log.ERROR.
 */
package com.bytedance.msdk.support;

import android.util.Log;

/**
 * Writes error messages to the Android log.
 */
   public class Logger {

  /**
   * The field is public and non-final, so another LogSink can be assigned; log uses whatever sink
   * is held when it is called.
   */
  public static LogSink logger = AndroidLogSink.Holder.instance;

  // Lowest level that gets printed.
  public static int getLogLevel() {
    return 4;
  }


  public static void log(String text) {
    // The default isLoggable passes any level of 4 or more, and Log.ERROR is 6, so error text
    // prints unless a sink overrides isLoggable.
    if (text == null || !logger.isLoggable(Log.ERROR)) {
      return;
    }
    logger.print("Logger", text);
  }


  public static abstract class LogSink {

    public boolean isLoggable(int level) {
      return getLogLevel() <= level;
    }

    public abstract void print(String tag, String text);
  }


  public static final class AndroidLogSink
          extends LogSink {

    /**
     * The nested holder builds the single AndroidLogSink when it is first used, and the logger
     * field above uses it.
     */
    public static class Holder {

      public static final AndroidLogSink instance = new AndroidLogSink();
    }


    @Override
    public void print(String tag,
                      String text) {
      Log.e(tag, text);
    }
  }
}
