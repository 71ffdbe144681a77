// Generated code from Butter Knife. Do not modify!
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects TakePhotoActivity to its layout: the constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also routes clicks on nine of those views
 * to the activity's single onViewClick handler. Each of those nine views is kept in a private
 * field here so that unbind can later detach its listener. Binding happens once, in the
 * constructor, and unbind may run once afterwards; a second unbind throws IllegalStateException
 * because target is already null.
 */
public class TakePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects that
   * the bindings were already released.
   */
  private TakePhotoActivity target;

  /**
   * This and the eight View fields below each hold a view that received a click listener, because
   * unbind must reach those exact views to remove their listeners after the activity's fields are
   * nulled.
   */
  private View view2131296314;

  private View view2131296318;

  private View view2131296321;

  private View view2131296306;

  private View view2131296307;

  private View view2131296309;

  private View view2131296308;

  private View view2131296310;

  private View view2131296383;

  /**
   * Uses the activity window's decor view as the root, so the views can only be found once the
   * activity's content view has been set; called earlier, the first required lookup fails.
   */
  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    // Temporary for the views that need both a field and a click listener: each is looked up once,
    // then cast for the field, stored for unbind and given its listener.
    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is not found under source, so a layout missing any one of these ids cannot be bound at all.
    target.topPannel = Utils.findRequiredView(source, R.id.front_pannel, "field 'topPannel'");
    target.containerGroup = Utils.findRequiredView(source, R.id.id_00d4, "field 'containerGroup'");
    // The description names both the field and the method because this one lookup serves both
    // bindings; the text only appears in the failure message.
    view = Utils.findRequiredView(source, R.id.btn_group, "field 'tvGroup' and method 'onViewClick'");
    // castView throws IllegalStateException if the found view is not a TextView, so a wrong type
    // fails here with the field named.
    target.tvGroup = Utils.castView(view, R.id.btn_group, "field 'tvGroup'", TextView.class);
    view2131296314 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // with a posted runnable, so a quick double tap, or taps on two of these views in the same
    // frame, reach onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in the same handler, which has to tell the views apart by the
        // view passed in.
        target.onViewClick(p0);
      }
    });
    target.groupLine = Utils.findRequiredView(source, R.id.group_line, "field 'groupLine'");
    target.containerLine = Utils.findRequiredView(source, R.id.id_00d5, "field 'containerLine'");
    view = Utils.findRequiredView(source, R.id.btn_sigle, "field 'tvSigle' and method 'onViewClick'");
    target.tvSigle = Utils.castView(view, R.id.btn_sigle, "field 'tvSigle'", TextView.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.singleLine = Utils.findRequiredView(source, R.id.single_line, "field 'singleLine'");
    // findRequiredViewAsType combines the lookup and the type check for views that get no
    // listener.
    target.mMaskView = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mMaskView'", ImageView.class);
    target.mLayoutFaceScan = Utils.findRequiredViewAsType(source, R.id.layout_face_scan, "field 'mLayoutFaceScan'", RelativeLayout.class);
    target.mLayoutFaceScanLeft = Utils.findRequiredViewAsType(source, R.id.layout_face_scan_left, "field 'mLayoutFaceScanLeft'", RelativeLayout.class);
    target.mLayoutFaceScanRight = Utils.findRequiredViewAsType(source, R.id.layout_face_scan_right, "field 'mLayoutFaceScanRight'", RelativeLayout.class);
    target.mLayoutFaceScanTop = Utils.findRequiredViewAsType(source, R.id.layout_face_scan_top, "field 'mLayoutFaceScanTop'", RelativeLayout.class);
    target.mCameraBg = Utils.findRequiredView(source, R.id.camera_bg, "field 'mCameraBg'");
    // The camera preview itself is clickable, so a tap on the live preview goes to the same
    // onViewClick as the buttons.
    view = Utils.findRequiredView(source, R.id.camera_preview, "field 'mCameraPreview' and method 'onViewClick'");
    target.mCameraPreview = Utils.castView(view, R.id.camera_preview, "field 'mCameraPreview'", TextureView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcamera_btn_back, "field 'mBtnBack' and method 'onViewClick'");
    target.mBtnBack = Utils.castView(view, R.id.bcamera_btn_back, "field 'mBtnBack'", ImageView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcamera_btn_flash, "field 'mBtnFlash' and method 'onViewClick'");
    target.mBtnFlash = Utils.castView(view, R.id.bcamera_btn_flash, "field 'mBtnFlash'", ImageView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcamera_btn_reverse, "field 'mBtnReverseCamera' and method 'onViewClick'");
    target.mBtnReverseCamera = Utils.castView(view, R.id.bcamera_btn_reverse, "field 'mBtnReverseCamera'", ImageView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcamera_btn_gallery, "field 'mBtnGallery' and method 'onViewClick'");
    target.mBtnGallery = Utils.castView(view, R.id.bcamera_btn_gallery, "field 'mBtnGallery'", ImageView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bcamera_take_photo, "field 'mBtnTakePhoto' and method 'onViewClick'");
    target.mBtnTakePhoto = Utils.castView(view, R.id.bcamera_take_photo, "field 'mBtnTakePhoto'", ImageView.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mDashedCross = Utils.findRequiredViewAsType(source, R.id.dashed_cross, "field 'mDashedCross'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_last_photo, "field 'ivLstPhoto' and method 'onViewClick'");
    // The last-photo thumbnail is cast to RoundSketchImageView, so the layout must use that class
    // for this id.
    target.ivLstPhoto = Utils.castView(view, R.id.img_last_photo, "field 'ivLstPhoto'", RoundSketchImageView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
    target.mPureMask = Utils.findRequiredView(source, R.id.mask_view, "field 'mPureMask'");
    target.mTvUserTxt = Utils.findRequiredViewAsType(source, R.id.tv_user_txt, "field 'mTvUserTxt'", TextView.class);
    target.mFrameLightTip = Utils.findRequiredViewAsType(source, R.id.frame_light_tip, "field 'mFrameLightTip'", TextView.class);
    target.mIvTakeGuide = Utils.findRequiredViewAsType(source, R.id.img_take_guide, "field 'mIvTakeGuide'", ImageView.class);
    target.mIvLastTips = Utils.findRequiredViewAsType(source, R.id.img_last_tips, "field 'mIvLastTips'", ImageView.class);
    target.seekBarBeauty = Utils.findRequiredViewAsType(source, R.id.seekBar_beauty, "field 'seekBarBeauty'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // Guards against a double unbind; the local copy is used for the clearing below because
    // this.target is nulled at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; activity code that touches
    // them after unbind sees null.
    target.topPannel = null;
    target.containerGroup = null;
    target.tvGroup = null;
    target.groupLine = null;
    target.containerLine = null;
    target.tvSigle = null;
    target.singleLine = null;
    target.mMaskView = null;
    target.mLayoutFaceScan = null;
    target.mLayoutFaceScanLeft = null;
    target.mLayoutFaceScanRight = null;
    target.mLayoutFaceScanTop = null;
    target.mCameraBg = null;
    target.mCameraPreview = null;
    target.mBtnBack = null;
    target.mBtnFlash = null;
    target.mBtnReverseCamera = null;
    target.mBtnGallery = null;
    target.mBtnTakePhoto = null;
    target.mDashedCross = null;
    target.ivLstPhoto = null;
    target.mTvTip = null;
    target.mLoadingView = null;
    target.mPureMask = null;
    target.mTvUserTxt = null;
    target.mFrameLightTip = null;
    target.mIvTakeGuide = null;
    target.mIvLastTips = null;
    target.seekBarBeauty = null;

    // The listeners are anonymous classes that capture target, so removing them stops the views
    // from keeping the activity reachable; each field is then nulled so this binding holds no
    // views either.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
