/*
 * Binds the camera fragment's preview, light bar, zoom bar and flashlight icon by id, and routes
 * clicks on five buttons to the fragment's onViewClicked. Each button gets a debouncing click
 * listener, and unbind releases the fields and listeners exactly once.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.widget.VerticalSeekBar;

public class CameraFragment_ViewBinding implements Unbinder {
  public CameraFragment target;

  /**
   * Kept so unbind can detach each button's listener.
   */
  public View viewFlashlight;

  public View viewClose;

  public View viewReset;

  public View viewGallery;

  public View viewCamera;

  @UiThread
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", TextureView.class);
    target.mBarLight = Utils.findRequiredViewAsType(source, R.id.bar_light, "field 'mBarLight'", VerticalSeekBar.class);
    target.mBarZoom = Utils.findRequiredViewAsType(source, R.id.bar_zoom, "field 'mBarZoom'", VerticalSeekBar.class);
    // The flashlight view serves both as a bound field and as a click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_flashlight, "field 'mIvFlashlight' and method 'onViewClicked'");
    target.mIvFlashlight = Utils.castView(view, R.id.iv_flashlight, "field 'mIvFlashlight'", ImageView.class);
    viewFlashlight = view;
    // The debouncing listener drops clicks that arrive too close together before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gallery, "method 'onViewClicked'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target has already been set to null.
    CameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps its views from being referenced after the binding is
    // released.
    target.mCameraView = null;
    target.mBarLight = null;
    target.mBarZoom = null;
    target.mIvFlashlight = null;

    viewFlashlight.setOnClickListener(null);
    viewFlashlight = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
  }
}
