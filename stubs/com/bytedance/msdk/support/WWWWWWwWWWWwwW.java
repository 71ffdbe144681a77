// Stand-in for an outside SDK's static initialiser called once at start-up as
// init(applicationContext, 2, 0, null). It only keeps what it was given.
package com.bytedance.msdk.support;

import android.content.Context;

public class WWWWWWwWWWWwwW {
    public static Context context;
    public static int mode;
    public static int flags;
    public static Object options;

    public static void WWwWwWWw(Context appContext, int mode, int flags, Object options) {
        WWWWWWwWWWWwwW.context = appContext;
        WWWWWWwWWWWwwW.mode = mode;
        WWWWWWwWWWWwwW.flags = flags;
        WWWWWWwWWWWwwW.options = options;
    }
}
