/*
 * A full-width dialog that cannot be cancelled, with a title and two text buttons whose strings
 * can be replaced by resource ids. Both showDialog overloads create a new instance, set its
 * listeners (one also sets texts) and show it under a shared tag. setTexts stores the ids and
 * calls updateViews, which touches only views that initViews has already found. initViews then
 * calls updateViews again so that ids stored before the views existed are applied. Clicks wired by
 * the generated binding call the listener with a null view and then dismiss.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.OnClick;

import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talnodex.base.framework.BaseMvpDialogFragment;
import com.talnodex.ksdzb.R;

import java.util.List;

/**
 * 锁定功能的弹窗
 */
public class UnlockFunTextDialog extends BaseMvpDialogFragment {
  public View.OnClickListener sureListener, closeListener;
  public TextView titleText;
  public TextView sureText;
  public TextView closeText;
  /**
   * Ids of zero or less leave the layout's own text on that view.
   */
  public int sureResId;
  public int closeResId;
  public int titleResId;

  @Override public int getLayoutId() {
    return R.layout.dialog_unlock_fun_2;
  }

  @Override public void initViews(View view) {
    this.titleText = view.findViewById(R.id.tv_title);
    this.sureText = view.findViewById(R.id.confirm);
    this.closeText = view.findViewById(R.id.close);
    // Applies ids that were stored before the views existed, for example by setTexts during
    // showDialog.
    updateViews();
  }

  @OnClick(R.id.close)
  public void onCloseClick() {
    if (closeListener != null) {
      closeListener.onClick(null);
    }
    dismissAllowingStateLoss();
  }

  @Override public void initData() {

  }

  @Override public void createPresenters(List<BasePresenter> presenters) {
  }

  @Override public void initListeners(View view) {

  }

  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams lp = window.getAttributes();
      lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      lp.gravity = Gravity.CENTER;
      window.setAttributes(lp);
    }
    // Touching outside and pressing back do nothing, so only the two buttons dismiss this dialog.
    getDialog().setCanceledOnTouchOutside(false);
    setCancelable(false);
  }

  @OnClick(R.id.confirm)
  public void onSureClick() {
    if (sureListener != null) {
      sureListener.onClick(null);
    }
    dismissAllowingStateLoss();
  }

  public final void updateViews() {
    if (titleText != null && titleResId > 0) {
      titleText.setText(titleResId);
    }
    if (sureText != null && sureResId > 0) {
      sureText.setText(sureResId);
    }
    if (closeText != null && closeResId > 0) {
      closeText.setText(closeResId);
    }
  }

  /**
   * Nothing looks for an existing fragment under the tag, so two calls show two dialogs. The close
   * listener stays null, and close only dismisses.
   */
  public static void showDialog(FragmentActivity activity, View.OnClickListener sureListener) {
    UnlockFunTextDialog dialog = new UnlockFunTextDialog();
    dialog.setSureListener(sureListener);
    FragmentManager fm = activity.getSupportFragmentManager();
    String tag = "unlockFun";
    dialog.show(fm, tag);
    VdsAgent.showDialogFragment(dialog, fm, tag);
  }

  public void setSureListener(View.OnClickListener sureListener) {
    this.sureListener = sureListener;
  }

  public static void showDialog(FragmentActivity activity, int titleResId, int sureResId,
      int closeResId, View.OnClickListener sureListener, View.OnClickListener closeListener) {
    UnlockFunTextDialog dialog = new UnlockFunTextDialog();
    dialog.setSureListener(sureListener);
    dialog.setCloseListener(closeListener);
    // The dialog has no views yet at this point, so this only stores the ids for initViews to
    // apply.
    dialog.setTexts(titleResId, sureResId, closeResId);
    FragmentManager fm = activity.getSupportFragmentManager();
    String tag = "unlockFun";
    dialog.show(fm, tag);
    VdsAgent.showDialogFragment(dialog, fm, tag);
  }

  public void setTexts(int titleResId, int sureResId, int closeResId) {
    this.titleResId = titleResId;
    this.sureResId = sureResId;
    this.closeResId = closeResId;
    // Calling updateViews here lets later calls change the text of a dialog that is already on
    // screen.
    updateViews();
  }

  public void setCloseListener(View.OnClickListener closeListener) {
    this.closeListener = closeListener;
  }

}
