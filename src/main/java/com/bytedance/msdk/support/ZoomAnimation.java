package com.bytedance.msdk.support;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.animation.Animation;

import com.amap.api.col._2sl.k;

public final class ZoomAnimation extends IntervalAnimation {
    public k host;
    public Animation.AnimationListener listener;
    public float scaleValue;
    public float startPivotX;
    public float deltaX;
    public float targetX;
    public float targetY;
    public boolean zoomIn;

    public ZoomAnimation(k host, Animation.AnimationListener listener, int screenWidth) {
        // Ensure minimum duration of 160ms
        super(screenWidth < 160 ? 160 : screenWidth, 40);
        this.host = host;
        this.listener = listener;
        // Halves the duration super stored; the 160 floor applies before this halving, not after
        // it.
        duration /= 2;
    }

    // Set while a running zoom is restarted, so that onStop is skipped
    public boolean animating = false;

    // Value handed to the host when the zoom stops
    public float stepScale = -1;

    // Whether to use center point calculation (alternative to touch point)
    public boolean useCenter = false;

    /**
     * Stops the zoom.
     */
    @Override
    public final void onCancel() {
        // Cancel takes the same teardown path as a normal stop, including the listener callback
        // and the scale reset.
        onStop();
    }

    /**
     * Applies one zoom step.
     */
    @Override
    public final void onZoomStep() {
        try {
            if (host == null || host.WWwWWWww == null)
                return;
            float deltaScale;
            if (zoomIn) {
                // Zooming in - increase scale factor
                deltaScale = host.WWwWWWww.WWwWWWww.scale + deltaX;
                host.WWwWWWww.WWwWWWww.scale = deltaScale;
            } else {
                // Zooming out - decrease scale factor
                deltaScale = host.WWwWWWww.WWwWWWww.scale - deltaX;
                host.WWwWWWww.WWwWWWww.scale = deltaScale;
            }

            // Create scale matrix centered at target point
            Matrix matrix = new Matrix();
            // Built from the scale just updated, with the pivot fixed at targetX/targetY for the
            // whole run.
            matrix.setScale(host.WWwWWWww.WWwWWWww.scale, host.WWwWWWww.WWwWWWww.scale, targetX, targetY);

            host.wwwwwwWW(host.WWwWWWww.WWwWWWww.scale);

            // Apply scale matrix to viewport
            host.wWwWwwWw(matrix);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the duration of the zoom animation to half the given value.
     */
    public final void setDuration(int duration) {
        this.duration = duration / 2;
    }

    /**
     * Starts a smooth zoom animation to a target scale.
     */
    public final void startZoom(float targetScale, boolean isZoomIn, float pivotX, float pivotY) {
        // Shift scale history (index 0: previous scale, index 1: target scale)
        float[] scaleHistory = host.wWWwWwwW;
        // Slot 1 always holds the last requested scale, so repeating the same value returns below
        // without touching a running zoom.
        float prevScale = scaleHistory[1];
        scaleHistory[0] = prevScale;
        scaleHistory[1] = targetScale;

        // Skip animation if no scale change
        if (scaleHistory[0] == scaleHistory[1]) {
            return;
        }

        host.a().wWwWwwWw(host.WwwWWWwW());

        // Start new animation if none is running
        if (!isRunning()) {
            // Ensure minimum duration of 160ms
            if (duration < 160) {
                // onStop resets this to 160 and setDuration can set less, so the floor is applied
                // again before each fresh start.
                duration = 160;
            }

            // Configure zoom parameters
            applyZoom(host.wwwWWWwW(), isZoomIn, pivotX, pivotY);

            // Notify zoom start states
            host.a().WWWWWwWw.wWwWwwWw(true);
            host.a().WWWWWwWw.WWWWWwWw = true;
            listener.onAnimationStart(null);
            super.start();
            return;
        }

        // Interrupt active animation
        animating = true;
        stop(); // Stop current animation

        // Apply new zoom parameters from current position
        applyZoom(startPivotX, isZoomIn, pivotX, pivotY);

        // Notify zoom resume states
        host.a().WWWWWwWw.wWwWwwWw(true);
        host.a().WWWWWwWw.WWWWWwWw = true;
        listener.onAnimationStart(null);
        super.start();
        // Cleared only after the restart, so a later real stop runs the full teardown.
        animating = false;
    }

    /**
     * Configures zoom parameters for animation.
     */
    public final void applyZoom(float currentScale, boolean isZoomIn, float pivotX, float pivotY) {
        zoomIn = isZoomIn;
        targetX = pivotX;
        targetY = pivotY;

        scaleValue = currentScale;
        host.WWwWWWww.WWwWWWww.scale = currentScale;  // Set current scale

        if (zoomIn) {
            // Zoom in: increase scale and set starting point
            deltaX = host.WWwWWWww.WWwWWWww.scale * interval / duration;
            startPivotX = currentScale * 2;
        } else {
            // Zoom out: decrease scale and set starting point
            deltaX = host.WWwWWWww.WWwWWWww.scale * 0.5f * interval / duration;
            startPivotX = currentScale * 0.5f;
        }
    }

    /**
     * Stops zoom animation and resets parameters.
     */
    @Override
    public final void onStop() {
        // Skips all teardown, including the duration reset, while a restart is in progress.
        if (animating) {
            return;
        }

        try {
            if (host == null || host.a() == null) {
                // Returning here also skips the duration reset at the end.
                return;
            }

            // Notify zoom end state
            host.a().WWWWWwWw.WWWWWwWw = false;

            // Handle center-based zoom reset
            if (useCenter) {
                // The pivot is truncated to whole pixels before it is converted to a map position.
                int touchX = (int) targetX;
                int touchY = (int) targetY;
                Point touchPoint = new Point(touchX, touchY);

                // Pre-scale state preparation
                GeoPoint imageRect = host.c().a(touchX, touchY);
                host.a().WWwWWWww.WwwWWwWW = MapState.convert(imageRect);
                host.a().WWwWWWww.wWwWwwWw(touchPoint);
                host.a().WWwWwWWw.wWwWwwWw(false);
            }

            host.wwwWWwwW().wWwWwwWw(stepScale);

            // Notify animation end
            listener.onAnimationEnd(null);

            // Handle center-based zoom reset
            if (useCenter) {
                int centerX = MapGlobals.screen.getWidth() / 2;
                int centerY = MapGlobals.screen.getHeight() / 2;
                Point centerPoint = new Point(centerX, centerY);

                // Post-scale state preparation
                GeoPoint imageRect = host.c().a(centerX, centerY);
                host.a().WWwWWWww.WwwWWwWW = MapState.convert(imageRect);
                host.a().WWwWWWww.wWwWwwWw(centerPoint);
                host.a().WWwWwWWw.wWwWwwWw(false);
            }

            // Reset zoom parameters to defaults
            host.WWwWWWww.WWwWWWww.scale = 1.0f;  // Reset scale
            ZoomSettings.scaleFactor = 1f;         // Reset scale factor
            host.a().wWwWwwWw(true);

            MapRefresher.getInstance().refresh();
        } catch (Exception e) {
            // Handle and log errors
            ErrorReporter.report(e, "ZoomCtlAnim", "onStop");
        }

        // Reset animation state
        duration = 160;
    }
}
