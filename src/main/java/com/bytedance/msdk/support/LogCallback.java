/*
 * A callback interface whose one method, onLog, receives an int flag, a string and an int level.
 */
package com.bytedance.msdk.support;

/**
 *  Receives log output.
 * */
public interface LogCallback {
        public void onLog(int flagLog, String flag, int level);
}
