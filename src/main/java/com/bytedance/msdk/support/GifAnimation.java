package com.bytedance.msdk.support;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A GIF file played frame by frame on the main thread, decoded with glide's gifdecoder.
 */
public class GifAnimation implements Runnable {
    public final StandardGifDecoder decoder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Bitmap current;
    public int loopCount;
    public int loops;
    public boolean running;
    public PlaybackListener listener;

    public GifAnimation(String file) throws IOException {
        decoder = new StandardGifDecoder(new GifDecoder.BitmapProvider() {
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            public void release(Bitmap bitmap) {
            }

            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            public void release(byte[] bytes) {
            }

            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            public void release(int[] array) {
            }
        });
        if (decoder.read(Files.readAllBytes(new File(file).toPath())) != GifDecoder.STATUS_OK) {
            throw new IOException("not a GIF: " + file);
        }
        decoder.advance();
        current = decoder.getNextFrame();
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    public Bitmap getCurrentFrame() {
        return current;
    }

    /**
     * The length of one loop in milliseconds.
     */
    public int getDuration() {
        int duration = 0;
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            duration += decoder.getDelay(i);
        }
        return duration;
    }

    public int getWidth() {
        return decoder.getWidth();
    }

    public int getHeight() {
        return decoder.getHeight();
    }

    /**
     * How many loops to play; 0 plays forever.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        if (!running) {
            running = true;
            loops = 0;
            handler.postDelayed(this, decoder.getNextDelay());
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        decoder.advance();
        current = decoder.getNextFrame();
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1 && loopCount != 0 && ++loops >= loopCount) {
            running = false;
        }
        if (running) {
            handler.postDelayed(this, decoder.getNextDelay());
        }
    }

    /**
     * Frame n (counted from 0); playing goes on from there.
     */
    public Bitmap getFrame(int n) {
        decoder.resetFrameIndex();
        for (int i = 0; i <= n % Math.max(1, decoder.getFrameCount()); i++) {
            decoder.advance();
        }
        Bitmap frame = decoder.getNextFrame();
        return frame == null ? null : frame.copy(frame.getConfig(), false);
    }

    public void recycle() {
        stop();
        decoder.clear();
        current = null;
    }

    /**
     * Hears the playing of a {@link GifAnimation}.
     */
    public interface PlaybackListener {
    }
}
