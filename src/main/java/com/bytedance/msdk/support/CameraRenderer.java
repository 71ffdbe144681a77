/*
 * Runs camera preview rendering on its own Looper thread, which owns the EGL context and window
 * surface. It latches each camera image from a weakly held SurfaceTexture into an OES texture,
 * runs it through the pipeline, presents it, and optionally captures it as a bitmap. Other threads
 * reach it through messages and runnables on the RenderHandler from getHandler, which blocks until
 * the looper exists, so startRender must come first. Binding a SurfaceTexture only marks it dirty,
 * and the GL attach happens on the next drawFrame. When the looper quits, run releases every GL
 * object on this same thread.
 */
package com.bytedance.msdk.support;

import android.graphics.SurfaceTexture;
import android.opengl.GLES30;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.Surface;

import com.cgfay.camera.model.AspectRatio;

import java.lang.ref.WeakReference;

public class CameraRenderer extends Thread {
  /**
   * A WeakReference does not keep the listener reachable; each use re-reads get() and skips the
   * work when it returns null.
   */
  public final WeakReference<CameraStateListener> callbackRef;
  /**
   * Guards renderState.recording and the pipeline setters, while the monitor on this guards looper
   * and surfaceTextureRef.
   */
  public final Object lock = new Object();
  public final RenderPipeline pipeline;
  /**
   * 4x4 column-major texture transform, refilled by getTransformMatrix on every frame and handed
   * to pipeline.process.
   */
  public final float[] transformMatrix = new float[16];
  /**
   * -1 means no OES texture exists yet, and drawFrame and releaseResources test for it.
   */
  public int oesTextureId = -1;
  public RenderHandler messageHandler;
  public EglCore eglCore;
  public WindowSurface windowSurface;
  public WeakReference<SurfaceTexture> surfaceTextureRef;
  public Looper looper;
  public int processedTexture;
  public CameraConfig renderState;
  /**
   * Volatile because startRender sets it on the caller's thread and run clears it on the renderer
   * thread.
   */
  public volatile boolean running;
  public int threadPriority = Process.THREAD_PRIORITY_DISPLAY;
  public BitmapCapture bitmapCapture;
  // Set when a new SurfaceTexture must be attached to the GL context on the next frame
  public volatile boolean textureDirty;

  public CameraRenderer(CameraStateListener callback, CameraConfig config) {
    super("CameraRenderer");
    callbackRef = new WeakReference<>(callback);
    this.renderState = config;
    pipeline = new RenderPipeline(config);
    running = false;
  }

  /**
   * The check and start share one monitor so concurrent callers cannot call Thread.start twice,
   * which throws IllegalThreadStateException.
   */
  public void startRender() {
    synchronized (this) {
      if (!running) {
        start();
        running = true;
      }
    }
  }

  /**
   * Returns false when the thread is not alive; quitSafely lets messages already due run before
   * loop() returns.
   */
  public final boolean quitLooper() {
    Looper l = waitForLooper();
    if (l != null) {
      l.quitSafely();
      return true;
    }
    return false;
  }

  /**
   * makeCurrent binds the new context to the calling thread, so later GL calls must come from that
   * thread; nothing is set up when the listener is already gone.
   */
  public void initRender(SurfaceTexture surfaceTexture) {
    CameraStateListener callback = callbackRef.get();
    if (callback == null) return;
    Log.d("CameraRenderer", "initRender: ");
    eglCore = new EglCore(null, 1);
    windowSurface = new WindowSurface(eglCore, surfaceTexture);
    windowSurface.makeCurrent();
    GLES30.glDisable(GLES30.GL_DITHER);
    GLES30.glClearColor(0, 0, 0, 0);

    GLES30.glEnable(GLES30.GL_CULL_FACE);
    GLES30.glEnable(GLES30.GL_DEPTH_TEST);
    pipeline.init(callback.getContext());
    if (callbackRef.get() != null) {
      callbackRef.get().onBindSharedContext(eglCore.getContext());
    }
  }

  public void clearTextureRef() {
    if (surfaceTextureRef != null) {
      surfaceTextureRef.clear();
    }
  }

  /**
   * Publishing the looper under the monitor and calling notifyAll wakes any waitForLooper callers;
   * everything after loop() runs only once the looper has quit.
   */
  @Override public void run() {
    Looper.prepare();
    synchronized (this) {
      looper = Looper.myLooper();
      notifyAll();
    }
    Process.setThreadPriority(threadPriority);
    Looper.loop();
    getHandler().quit();
    getHandler().removeCallbacksAndMessages(null);
    releaseResources();
    running = false;
    Log.d("CameraRenderer", "Thread has delete!");
  }

  public void release() {
    RenderHandler renderHandler = getHandler();
    renderHandler.sendMessage(renderHandler.obtainMessage(3));
  }

  /**
   * Stops drawing camera frames until the camera binds its next preview texture.
   */
  public void pause() {
    // Posting orders the clear after any bind already queued, and drawFrame returns early until a
    // new SurfaceTexture is bound.
    post(this::clearTextureRef);
  }

  public void sendStop() {
    RenderHandler messageHandler = getHandler();
    messageHandler.sendEmptyMessage(4);
  }

  /**
   * The flag is set under lock so drawFrame reads it consistently, captures once and clears it.
   */
  public void requestCapture() {
    synchronized (lock) {
      renderState.recording = true;
    }
    sendStop();
  }

  public void quit() {
    synchronized (this) {
      quitLooper();
    }
  }

  /**
   * GL objects are deleted while the window surface can still be made current, and the surface and
   * EGL core are released last because the earlier steps need their context.
   */
  public void releaseResources() {
    Log.d("CameraRenderer", "release: ");
    if (bitmapCapture != null) {
      bitmapCapture.release();
      bitmapCapture = null;
    }
    if (!GlState.hasContext() && !GlState.isReleased()) {
      if (windowSurface != null) {
        windowSurface.makeCurrent();
      }
    }
    if (oesTextureId != -1) {
      GlHelper.deleteTexture(oesTextureId);
      oesTextureId = -1;
    }
    pipeline.release();
    if (surfaceTextureRef != null) {
      surfaceTextureRef.clear();
    }
    if (windowSurface != null) {
      windowSurface.release();
      windowSurface = null;
    }
    if (eglCore != null) {
      eglCore.release();
      eglCore = null;
    }
  }

  public void setViewport(int width, int height) {
    pipeline.setSize(width, height);
    if (bitmapCapture != null) {
      bitmapCapture.setSize(width, height);
    }
  }

  /**
   * Message 1 carries the texture as its obj.
   */
  public void sendSurfaceTexture(SurfaceTexture texture) {
    RenderHandler renderHandler = getHandler();
    renderHandler.sendMessage(renderHandler.obtainMessage(1, texture));
  }

  /**
   * Runs with the surface current and under this monitor; after a new binding it swaps the OES
   * texture and attaches, then latches the newest image and its transform.
   */
  public final void updateTexture(SurfaceTexture texture) {
    if (textureDirty) {
      if (oesTextureId != -1) {
        GlHelper.deleteTexture(oesTextureId);
      }
      oesTextureId = GlHelper.createOesTexture();
      texture.attachToGLContext(oesTextureId);
      textureDirty = false;
    }

    texture.updateTexImage();
    texture.getTransformMatrix(transformMatrix);
  }

  /**
   * Skips when there is no surface or the SurfaceTexture was collected, then latches, processes,
   * reports, draws and swaps before any capture.
   */
  public void drawFrame() {
    if (windowSurface == null) {
      return;
    }
    if (surfaceTextureRef == null || surfaceTextureRef.get() == null) {
      return;
    }
    windowSurface.makeCurrent();
    long ts;
    // The monitor stops bindSurfaceTexture from replacing the reference between the get and the
    // latch.
    synchronized (this) {
      SurfaceTexture surfaceTexture = surfaceTextureRef.get();
      updateTexture(surfaceTexture);
      // Timestamp of the image just latched, in nanoseconds.
      ts = surfaceTexture.getTimestamp();
    }

    int tex = oesTextureId;
    if (tex == -1) {
      return;
    }
    processedTexture = pipeline.process(tex, transformMatrix);
    if (callbackRef.get() != null) {
      callbackRef.get().onFrameTimestamp(processedTexture, ts);
    }

    pipeline.draw(processedTexture);

    windowSurface.swapBuffers();
    // Grab the current frame as a bitmap once when a capture was requested
    synchronized (lock) {
      if (renderState.recording) {
        if (bitmapCapture == null) {
          // Created on the first capture and sized from the pipeline, and setViewport resizes it
          // later; a null renderState.filter when the bitmap arrives drops it.
          bitmapCapture = new BitmapCapture(eglCore.getContext(), bitmap -> {
            CapturedFrameCallback filter = renderState.filter;
            if (filter != null) {
              filter.onFrameCaptured(bitmap);
            }
          });
          bitmapCapture.setSize(pipeline.getWidth(), pipeline.getHeight());
        }
        if (bitmapCapture != null) {
          bitmapCapture.capture(processedTexture);
        }
        // Cleared so one request yields exactly one bitmap.
        renderState.recording = false;
      }
    }
  }

  /**
   * Width and height travel as arg1 and arg2 of message 2.
   */
  public void sendViewport(int width, int height) {
    RenderHandler renderHandler = getHandler();
    renderHandler.sendMessage(renderHandler.obtainMessage(2, width, height));
  }

  /**
   * Returns null at once for a thread that is not alive; otherwise it waits until run publishes
   * the looper or the thread dies, rechecking after interrupts.
   */
  public final Looper waitForLooper() {
    if (!isAlive()) {
      return null;
    }
    synchronized (this) {
      while (isAlive() && looper == null) {
        try {
          wait();
        } catch (InterruptedException ignored) {
        }
      }
    }
    return looper;
  }

  /**
   * Only records the reference and sets textureDirty; the GL attach waits for updateTexture on the
   * renderer thread.
   */
  public final void bindSurfaceTexture(SurfaceTexture surfaceTexture) {
    synchronized (this) {
      surfaceTextureRef = new WeakReference<>(surfaceTexture);
      textureDirty = true;
    }
  }

  public void attachSurfaceTexture(final SurfaceTexture surfaceTexture) {
    post(() -> bindSurfaceTexture(surfaceTexture));
  }

  public void post(Runnable runnable) {
    RenderHandler renderHandler = getHandler();
    renderHandler.postTask(runnable);
  }

  /**
   * Same setup as initRender but over a plain Surface.
   */
  public void initWithSurface(Surface surface) {
    if (callbackRef == null || callbackRef.get() == null) return;
    Log.d("CameraRenderer", "initRender: ");
    eglCore = new EglCore(null, 1);
    windowSurface = new WindowSurface(eglCore, surface, false);
    windowSurface.makeCurrent();
    GLES30.glDisable(GLES30.GL_DITHER);
    GLES30.glClearColor(0, 0, 0, 0);

    GLES30.glEnable(GLES30.GL_CULL_FACE);
    GLES30.glEnable(GLES30.GL_DEPTH_TEST);
    pipeline.init(callbackRef.get().getContext());
    if (callbackRef.get() != null) {
      callbackRef.get().onBindSharedContext(eglCore.getContext());
    }
  }

  /**
   * Forwards only to pipeline.setViewport, unlike setViewport, which also resizes bitmapCapture.
   */
  public void setSize(int width, int height) {
    pipeline.setViewport(width, height);
  }

  /**
   * Like the setters below, it needs windowSurface to exist or makeCurrent throws
   * NullPointerException.
   */
  public void postEvent(RenderEvent event) {
    synchronized (lock) {
      windowSurface.makeCurrent();
      pipeline.postEvent(event);
    }
  }

  /**
   * The handler is built once, on first call, from the looper returned by waitForLooper.
   */
  public RenderHandler getHandler() {
    if (messageHandler == null) {
      messageHandler = new RenderHandler(waitForLooper(), this);
    }
    return messageHandler;
  }

  public void setFlag(boolean active) {
    synchronized (lock) {
      windowSurface.makeCurrent();
      pipeline.setFlag(active);
    }
  }

  public void applyEvent(RenderEvent event) {
    synchronized (lock) {
      windowSurface.makeCurrent();
      pipeline.applyEvent(event);
    }
  }

  public void setAspectRatio(AspectRatio aspectRatio) {
    synchronized (lock) {
      windowSurface.makeCurrent();
      pipeline.setAspectRatio(aspectRatio);
    }
  }

  public void setEffect(Effect effect) {
    synchronized (lock) {
      windowSurface.makeCurrent();
      pipeline.setEffect(effect);
    }
  }
}
