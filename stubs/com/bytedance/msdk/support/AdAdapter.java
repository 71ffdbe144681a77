// Stand-in for the in-house ad layer's adapter interface (not published): what the layer reads from
// one SDK's ad (its SDK name, ad type, interaction type and view).
package com.bytedance.msdk.support;

import android.view.View;

public interface AdAdapter {
    String sdkName();

    int getAdType();

    int getActionType();

    View getView();
}
