/*
 * A full-screen dialog that the user cannot cancel, showing a message built from a day count with
 * a confirm button and a close button. showDialog returns any fragment already under its tag;
 * otherwise it puts the count in the arguments, shows the dialog and then attaches the two
 * listeners. initViews reads the count back from the arguments and wires both buttons. Each button
 * calls its listener, if one is set, with a null view and then dismisses. onStart makes the window
 * fill the screen with no dimming and turns off cancel by touch or back.
 */
package com.talnodex.ksdzb.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class UnlockDialectDialog extends BaseDialogFragment {
  public int dayCount;
  public OnClickListener confirmListener;
  public OnClickListener closeListener;

  public static UnlockDialectDialog showDialog(FragmentActivity activity,
      int dayCount,
      OnClickListener confirmListener,
      OnClickListener closeListener) {
    // A null activity yields null, so callers must handle a null result.
    if (activity == null) {
      return null;
    }

    FragmentManager fm = activity.getSupportFragmentManager();
    final String tag = "NewsLoadingDialog";
    Fragment f = fm.findFragmentByTag(tag);
    // A dialog that is already showing is returned unchanged, and the new day count and listeners
    // are not applied to it.
    if (f instanceof UnlockDialectDialog) {
      return (UnlockDialectDialog) f;
    }

    UnlockDialectDialog d = new UnlockDialectDialog();
    Bundle bundle = new Bundle();
    // The count travels in the arguments bundle so that it is restored with the fragment. The
    // listeners are plain fields and are not restored; the null checks in the click handlers cover
    // that case.
    bundle.putInt("day", dayCount);
    d.setArguments(bundle);

    d.show(fm, tag);
    // This runs the show transaction right away, so the fragment is added before the listeners are
    // set and before the method returns.
    fm.executePendingTransactions();
    VdsAgent.showDialogFragment(d, fm, tag);
    d.setConfirmListener(confirmListener);
    d.setCloseListener(closeListener);

    return d;
  }

  public void setConfirmListener(
      OnClickListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public void setCloseListener(
      OnClickListener closeListener) {
    this.closeListener = closeListener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_unlock;
  }

  @Override public void initViews(View view) {
    // Consuming the back key means that only the two buttons can close this dialog.
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return false;
      }
    });

    Bundle bundle = getArguments();
    if (bundle != null) {
      // If the key is absent, the count falls back to 7. If there are no arguments at all,
      // dayCount keeps its field value.
      dayCount = bundle.getInt("day", 7);
    }
    TextView textView = view.findViewById(R.id.unlock_dialect);
    // The count fills the format argument of the string resource; for example, 7 gives the 7-day
    // form of the message.
    textView.setText(getString(R.string.unlock_dialect, dayCount));

    View close = view.findViewById(R.id.close);
    close.setOnClickListener(new OnClickListener() {
      @Override @Instrumented public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (closeListener != null) {
          closeListener.onClick(null);
        }
        // Dismissing while allowing state loss avoids an exception when the click comes after the
        // activity has saved its state.
        dismissAllowingStateLoss();
      }
    });

    View confirm = view.findViewById(R.id.unlock_confirm);
    confirm.setOnClickListener(new OnClickListener() {
      @Override @Instrumented public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (confirmListener != null) {
          confirmListener.onClick(null);
        }
        dismissAllowingStateLoss();
      }
    });
  }

  @Override public void initData() {

  }

  @Override public void initListeners(View view) {

  }

  @Override public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 leaves the content behind the full-screen window undimmed.
        params.dimAmount = 0f;
        window.setAttributes(params);
      }
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
    }
  }
}
