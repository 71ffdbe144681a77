/*
 * Implements AnimatedImageDecoder by forwarding every call to a GifAnimation built from a file
 * path. If that construction throws IOException, the delegate stays null and each method degrades
 * instead of failing: getters return 0 or null and void calls do nothing. No other state is kept,
 * so once the delegate exists, behaviour is exactly the delegate's.
 */
package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.support.annotation.IntRange;

import java.io.IOException;

public class AnimatedImageWrapper2 implements AnimatedImageDecoder {
    /**
     * Null when the file could not be opened; being public it can also be replaced or nulled by
     * callers, which every method tolerates.
     */
    public GifAnimation delegate;
    public AnimatedImageWrapper2(String file) {
        try {
            delegate = new GifAnimation(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getFrameCount() {
        return delegate!=null?delegate.getFrameCount():0;
    }

    @Override
    public Bitmap getCurrentFrame() {
        return delegate!=null?delegate.getCurrentFrame():null;
    }

    @Override
    public int getDuration() {
        return delegate!=null?delegate.getDuration():0;
    }

    @Override
    public void stop() {
        if(delegate!=null) {
            delegate.stop();
        }
    }

    @Override
    public void recycle() {
        if(delegate!=null) {
            delegate.recycle();
        }
    }

    @Override
    public void setLoopCount(@IntRange(from = 0, to = 65535)int loopCount) {
        if(delegate!=null) {
            delegate.setLoopCount(loopCount);
        }
    }

    @Override
    public void start() {
        if(delegate!=null) {
            delegate.start();
        }
    }

    @Override
    public boolean isRunning() {
        // With no delegate this reports false, as the getters report 0 or null.
        return delegate != null && delegate.isRunning();
    }

    @Override
    public int getWidth() {
        return delegate!=null?delegate.getWidth():0;
    }

    @Override
    public int getHeight() {
        return delegate!=null?delegate.getHeight():0;
    }

    @Override
    public void setListener(GifAnimation.PlaybackListener listener) {
        if(delegate!=null) {
            delegate.setListener(listener);
        }
    }

    @Override
    public Bitmap getFrame(@IntRange(from = 0, to = Integer.MAX_VALUE) int n) {
        return delegate!=null?delegate.getFrame(n):null;
    }
}
