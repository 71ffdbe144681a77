/*
 * Prepares a Toast and inflates its custom layout, putting the app icon held in AdUiConfig into
 * the logo image.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.money.xy.R;

public class RewardToast {

    public Context context;
    public Toast toast;
    public View view;

    public RewardToast(Context context) {
        this.context = context;
        if (toast == null) {
            toast = new Toast(this.context);
        }
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the inflated root's layout_ attributes are not applied.
        view = layoutInflater.inflate(R.layout.layout_reward_toast, null);
        ImageView logoView = view.findViewById(R.id.iv_logo);

        logoView.setImageDrawable(AdUiConfig.appIcon);

        TextView messageView = view.findViewById(R.id.tv_message);
    }

    public void setMessage(String message) {

    }

    public void show() {

    }
}
