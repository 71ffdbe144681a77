/*
 * Carries an activity and two bundles for a DeferredLifecycleHelper callback. When the callback
 * fires, it passes them to onInflate on whatever zab returns for the stored helper. getState
 * reports a fixed value.
 */
package com.bytedance.msdk.support;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class LifecycleInflater implements DeferredLifecycleHelper.wWwWwwWw {
   public final DeferredLifecycleHelper helper;
   public final Activity activity;
   public final Bundle savedState;
   public final Bundle outState;

   public LifecycleInflater(DeferredLifecycleHelper adapter, Activity activity, Bundle savedState, Bundle outState) {
      this.helper = adapter;
      this.activity = activity;
      this.savedState = savedState;
      this.outState = outState;
   }

   @Override
   public final int getState() {
      // Always 0, whatever arguments are stored.
      return 0;
   }

   @Override
   public final void wWwWwwWw(LifecycleDelegate d) {
      DeferredLifecycleHelper.zab(this.helper).onInflate(this.activity, this.savedState, this.outState);
   }
}
