/*
 * Declares playback controls for an animated image: frame count, size, duration, current or
 * indexed frame, start, stop, running state, loop count, listener and recycling.
 */
package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.support.annotation.IntRange;

public interface AnimatedImageDecoder {
    int getFrameCount();
    Bitmap getCurrentFrame();
    int getDuration();
    void stop();
    void recycle();
    void setLoopCount(@IntRange(from = 0, to = 65535) int loopCount);
    void start();
    boolean isRunning();
    int getWidth();
    int getHeight();
    void setListener(GifAnimation.PlaybackListener listener);
    Bitmap getFrame(@IntRange(from = 0, to = Integer.MAX_VALUE) int n);


}
