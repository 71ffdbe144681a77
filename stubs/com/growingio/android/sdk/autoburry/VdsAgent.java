// Stand-in for the GrowingIO analytics SDK's VdsAgent: the instrumentation hooks the GrowingIO
// plugin inserts after clicks, page changes, toasts and dialogs. Analytics are not collected here,
// so every hook only returns; the instrumented code itself already did the real work.
package com.growingio.android.sdk.autoburry;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

/**
 * Every hook here has an empty body, so no click, page, toast or dialog event is recorded, whereas
 * the GrowingIO SDK's own hooks feed its automatic event tracking.
 */
public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object host, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onCheckedChanged(Object host, CompoundButton button, boolean isChecked) {
    }

    public static void onStopTrackingTouch(Object host, SeekBar seekBar) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void loadUrl(View webView, String url) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerViewId, Object fragment,
                                                Object result) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerViewId, Object fragment,
                                                String tag, Object result) {
    }

    public static void onFragmentTransactionReplace(Object transaction, int containerViewId, Object fragment,
                                                    Object result) {
    }

    public static void onPendingIntentGetActivityShortBefore(Context context, int requestCode, Intent intent,
                                                             int flags) {
    }

    public static void onPendingIntentGetActivityShortAfter(Context context, int requestCode, Intent intent,
                                                            int flags, PendingIntent pendingIntent) {
    }
}
