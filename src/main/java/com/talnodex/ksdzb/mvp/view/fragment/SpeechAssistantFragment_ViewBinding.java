/*
 * Connects SpeechAssistantFragment to its layout. The constructor looks up each required view by
 * id, assigns it to the matching fragment field, and routes clicks on two views to the fragment's
 * onClick through debouncing listeners. unbind reverses this by nulling the fields and removing
 * those click listeners, and it may run only once.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnodex.ksdzb.tts.VerticalSeekBar;

public class SpeechAssistantFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target is how a second unbind is detected.
   */
  public SpeechAssistantFragment target;

  /**
   * Kept only so that unbind can detach the click listener set on each of these views.
   */
  public View backView;

  public View resourceView;

  @UiThread
  public SpeechAssistantFragment_ViewBinding(final SpeechAssistantFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing, so the layout must contain all seven of
    // these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131297941, "field 'recyclerView'", RecyclerView.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, 2131298025, "field 'volumeSeekBar'", VerticalSeekBar.class);
    target.volumeSeekTip = Utils.findRequiredViewAsType(source, 2131298026, "field 'volumeSeekTip'", TextView.class);
    target.speedSeekBar = Utils.findRequiredViewAsType(source, 2131298023, "field 'speedSeekBar'", VerticalSeekBar.class);
    target.speedSeekTip = Utils.findRequiredViewAsType(source, 2131298024, "field 'speedSeekTip'", TextView.class);
    target.pitchSeekBar = Utils.findRequiredViewAsType(source, 2131298021, "field 'pitchSeekBar'", VerticalSeekBar.class);
    target.pitchSeekTip = Utils.findRequiredViewAsType(source, 2131298022, "field 'pitchSeekTip'", TextView.class);
    view = Utils.findRequiredView(source, 2131296690, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296439, "method 'onClick'");
    resourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeechAssistantFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.volumeSeekBar = null;
    target.volumeSeekTip = null;
    target.speedSeekBar = null;
    target.speedSeekTip = null;
    target.pitchSeekBar = null;
    target.pitchSeekTip = null;

    backView.setOnClickListener(null);
    backView = null;
    resourceView.setOnClickListener(null);
    resourceView = null;
  }
}
