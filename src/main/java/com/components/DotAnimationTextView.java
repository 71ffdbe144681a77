/*
 * Animates a waiting label by reposting one Runnable on the view's own message queue. start
 * snapshots the current text and posts the runnable, and each run writes the snapshot plus dots,
 * then reposts itself. stop or detaching clears the flag, removes the pending run and writes the
 * snapshot back. The running flag makes repeated start or stop calls do nothing.
 */
package com.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that, while started, appends one to three dots to its text in turn ("scanning.",
 * "scanning..", "scanning...") every 400 ms. stop() restores the text it started with.
 */
public class DotAnimationTextView extends TextView {

    public CharSequence baseText;
    public int dotCount;
    public boolean running;

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Counts 1, 2, 3, 1 and so on: from 0 the first tick gives 1 dot, and from 3 the step
            // gives 3 % 3 + 1 = 1.
            dotCount = dotCount % 3 + 1;
            StringBuilder text = new StringBuilder(baseText);
            for (int i = 0; i < dotCount; i++) {
                text.append('.');
            }
            DotAnimationTextView.super.setText(text, BufferType.NORMAL);
            postDelayed(this, 400);
        }
    };

    public DotAnimationTextView(Context context) {
        super(context);
    }

    public DotAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Text set while running is lost, because stop writes this snapshot back.
        baseText = getText() == null ? "" : getText().toString();
        dotCount = 0;
        post(ticker);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        removeCallbacks(ticker);
        super.setText(baseText, BufferType.NORMAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping first leaves no tick queued for a view that is leaving the window.
        stop();
        super.onDetachedFromWindow();
    }
}
