/*
 * Tracks pan motion through three smoothing filters and two frame counters, and produces a limited
 * pan from that history. updateStall marks frames where the pan stays near its rate-limited
 * average. updateSettle marks frames where it stays near its maxRate average, and when both
 * counters reach their thresholds it adds small pans, weighted, to gainFactor. applyLimit writes
 * gainFactor's average back into the given vector, scaled up as samples build. All state is
 * created in init.
 */
package com.bytedance.msdk.support;

public class MotionController {
    public MotionVector errorTracker;
    public MotionVector velocityTracker;
    public SmoothingFilter rateLimit;
    public SmoothingFilter maxRate;
    public SmoothingFilter gainFactor;
    public Throttle stallThrottle, settleThrottle;

    public MotionController() {
        init();
    }

    public void updateStall(MotionVector currentPan, long deltaMs) {
        rateLimit.addSample(currentPan, deltaMs);
        MotionVector.subtract(currentPan, rateLimit.getAverage(), velocityTracker);
        // A frame counts as stalled when the pan differs from its rate-limited average by less
        // than 0.5.
        stallThrottle.update(velocityTracker.length() < 0.5);
    }

    /** Counts consecutive updates for which a condition held. */
    public static class Throttle {
        public int count = 0;
        public final int threshold;

        public Throttle(int frames) {
            this.threshold = frames;
        }

        /**
         * With threshold 10, ten true updates in a row reach it; a single false sets the count
         * back to 0.
         */
        public void update(boolean condition) {
            this.count = condition ? this.count + 1 : 0;
        }

        public boolean isReached() {
            return this.count >= this.threshold;
        }
    }

    public void init() {
        this.errorTracker = new MotionVector();
        this.velocityTracker = new MotionVector();
        this.rateLimit = new SmoothingFilter(1.0);
        this.maxRate = new SmoothingFilter(10.0);
        this.gainFactor = new SmoothingFilter(0.15f);
        this.stallThrottle = new Throttle(10);
        this.settleThrottle = new Throttle(10);
    }

    public void applyLimit(MotionVector currentPan) {
        // Under 30 samples the output is zeroed; from 30 on it ramps in, e.g. 80 samples scale the
        // average by (80 - 30) / 100 = 0.5, and 130 or more use it at full size.
        if (gainFactor.getSampleCount() < 30) {
            currentPan.reset();
        } else {
            currentPan.set(gainFactor.getAverage());
            currentPan.scale(Math.min(1.0, (gainFactor.getSampleCount() - 30) / 100.0));
        }
    }

    public void updateSettle(MotionVector currentPan, long deltaMs) {
        maxRate.addSample(currentPan, deltaMs);
        MotionVector.subtract(currentPan, maxRate.getAverage(), errorTracker);
        this.settleThrottle.update(errorTracker.length() < 0.008f);
        // stallThrottle moves only in updateStall, so without those calls damping never runs here.
        if (this.settleThrottle.isReached() && this.stallThrottle.isReached()) {
            applyDamping(currentPan, deltaMs);
        }
    }

    public final void applyDamping(MotionVector currentPan, long deltaMs) {
        // Pans of length 0.35 or more add nothing; e.g. length 0.07 gives 1 - 0.07 / 0.35 = 0.8,
        // squared to 0.64.
        if (currentPan.length() < 0.35f) {
            // weight grows quadratically as the motion gets smaller
            double factor = 1.0 - currentPan.length() / 0.35f;
            factor = Math.max(0, factor);
            factor *= factor;
            // The sample added is maxRate's average, not the pan itself, weighted by the squared
            // factor.
            gainFactor.addWeightedSample(maxRate.getAverage(), deltaMs, factor);
        }
    }
}
