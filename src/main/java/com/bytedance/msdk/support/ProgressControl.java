/*
 * Reads progress as an int and a level as a float, and sets the level from an int.
 */
package com.bytedance.msdk.support;

public interface ProgressControl {
    int getProgress();

    float getLevel();

    void setLevel(int level);
}
