/*
 * A centered dialog with a title, an icon, a looping loading image and an optional mask. Its
 * listeners, text ids, functionItem and mode are plain fields that callers set. initViews finds
 * the views, applies the stored ids through updateViews, shows the close button after a delay and
 * starts the animation; onDestroyView stops the animation. Confirm and close, wired by the
 * generated binding, call their listener with a null view, log an analytics event tagged with
 * functionItem only when a listener is set, and then dismiss.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.utils.thread.ThreadPool;
import com.talnodex.base.framework.BaseMvpDialogFragment;
import com.talnodex.ksdzb.R;

import java.util.List;

public class UnlockFunDialog extends BaseMvpDialogFragment {
  public View.OnClickListener sureListener, closeListener;
  @BindView(R.id.iv_mask)
  public ImageView mIvMask;
  public TextView titleText;
  public ImageView iconImage;
  public View closeButton;
  /**
   * An id of zero or less keeps the layout's own title, because updateViews applies only positive
   * ids.
   */
  public int titleResId;
  public int iconResId;
  public String functionItem;
  /** 为 2 时显示遮罩 */
  public int mode;
  public ImageView loadingImage;

  @Override public int getLayoutId() {
    return R.layout.dialog_unlock_fun;
  }

  @Override public void initViews(View view) {
    this.titleText = view.findViewById(R.id.tv_title);
    this.iconImage = view.findViewById(R.id.icon);
    this.closeButton = view.findViewById(R.id.close);
    this.loadingImage = view.findViewById(R.id.reward_loading_img);
    updateViews();
    // 延迟显示关闭按钮
    ThreadPool.runUITask(() -> {
      if (!isVisible() || closeButton == null) {return;}
      closeButton.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(closeButton, View.VISIBLE);
    }, 2000L);
    startAnimation();
  }

  public void startAnimation() {
    // The cast requires the image background to be an AnimationDrawable; a null background just
    // skips the start.
    AnimationDrawable anim = (AnimationDrawable) this.loadingImage.getBackground();
    if (anim != null) {
      anim.start();
    }
  }

  @OnClick(R.id.close)
  public void onCloseClick() {
    if (closeListener != null) {
      closeListener.onClick(null);
      // The event is recorded only when a close listener exists, so a dialog without one dismisses
      // without logging.
      AnalyticsEvents.onEvent("UnlockTry", new String[]{"functionItem", functionItem});
    }
    dismissAllowingStateLoss();
  }

  @Override public void initData() {

  }

  @Override public void createPresenters(List<BasePresenter> presenters) {
  }

  @Override public void initListeners(View view) {

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Stopping here ends the frame animation once the view is gone.
    stopAnimation();
  }

  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.gravity = Gravity.CENTER;
      window.setAttributes(lp);
    }
    // Unlike the other unlock dialogs, this one can be closed by tapping outside it or by back.
    getDialog().setCanceledOnTouchOutside(true);
    setCancelable(true);
  }

  @OnClick(R.id.confirm)
  public void onSureClick() {
    if (sureListener != null) {
      sureListener.onClick(null);
      AnalyticsEvents.onEvent("UnlockWatched", new String[]{"functionItem", functionItem});
    }
    dismissAllowingStateLoss();
  }

  public final void updateViews() {
    if (titleText != null && titleResId > 0) {
      titleText.setText(titleResId);
    }
    if (iconImage != null && iconResId > 0) {
      iconImage.setImageResource(iconResId);
    }
    if (mIvMask != null) {
      // The mask shows only when mode is 2; any other value hides it and removes it from the
      // layout.
      mIvMask.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
    }
  }

  public void stopAnimation() {
    AnimationDrawable anim = (AnimationDrawable) this.loadingImage.getBackground();
    if (anim != null) {
      anim.stop();
    }
  }

}
