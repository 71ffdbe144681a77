/*
 * Binds the recent-rings RecyclerView into the fragment's rcLatelyList field when the view is
 * created and clears it again on unbind.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.R;

public class LatelyPlayFragment_ViewBinding implements Unbinder {
  public LatelyPlayFragment target;

  @UiThread
  public LatelyPlayFragment_ViewBinding(LatelyPlayFragment target, View source) {
    this.target = target;

    // Looks up the view by id and casts it to RecyclerView; a missing view stops binding here
    // instead of leaving the field null.
    target.rcLatelyList = Utils.findRequiredViewAsType(source, R.id.rc_lately_list, "field 'rcLatelyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatelyPlayFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcLatelyList = null;
  }
}
