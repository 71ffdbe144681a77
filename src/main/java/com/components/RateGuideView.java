/*
 * Shows a full-screen rating popup over a host view group once the user has used enough distinct
 * features, then walks the user through a short feedback flow. showIfNeeded records the current
 * feature in preferences, checks a remote rule and a one-shot flag, and adds a single shared
 * instance to the parent. The static fields instance and popupParent hold that shared popup and
 * its parent, and removePopup or detaching clears them. Button clicks swap which of four panels is
 * visible, log analytics events, and either open an app-store page, show a reason list, or dismiss
 * the popup.
 */
package com.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.msdk.support.ScreenUtils;
import com.bytedance.msdk.support.WwwWWWwwwwWWw;
import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.AppPreferences;
import com.bytedance.msdk.support.AnalyticsEvents;
import com.bytedance.msdk.support.ScreenMetrics;
import com.bytedance.msdk.support.BusinessConfigManager;

public class RateGuideView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Feature label resolved in showIfNeeded, shared with every click handler for analytics.
     */
    public static String functionName;
    public Context context;
    public static RateGuideView instance;
    public static ViewGroup popupParent;

    public View rootView;

    public RateGuideView(Context context) {
        super(context);

        initViews(context);
    }

    public RateGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public RateGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * Returns true only when the popup is now attached or was already attached; each call records
     * functionName even when false is returned.
     */
    public static boolean showIfNeeded(Activity hostView, ViewGroup rootView, String functionName) {
        RateGuideView.functionName = TakePhotoActivity.getFunctionItem(functionName);
        popupParent = rootView;

        // Rule 142 must be present and its WwWWwWww() flag set, or nothing is recorded and false
        // is returned.
        WwwWWWwwwwWWw.wWwWwwWw rule = (WwwWWWwwwwWWw.wWwWwwWw) BusinessConfigManager.getInstance()
                .getConfig(142, WwwWWWwwwwWWw.class);
        boolean isEnabled = rule != null && rule.WwWWwWww();

        // NEED_SHOW_RATE_GUIDE defaults to true and is cleared once the popup shows, so it can
        // appear only once per stored preferences.
        if (!isEnabled || !AppPreferences.get().getBoolean("NEED_SHOW_RATE_GUIDE", true)) {
            return false;
        }

        // Names of the functions used so far, joined by '-'
        String functions = AppPreferences.get().getString("HOT_FUNCTION_COUNT", "");

        if(TextUtils.isEmpty(functions)) {
            AppPreferences.get().putString("HOT_FUNCTION_COUNT", functionName);
        } else if(!("-" + functions + "-").contains("-" + functionName + "-")) {
            AppPreferences.get().putString("HOT_FUNCTION_COUNT", functions + "-" + functionName);
        }

        // Counts distinct recorded names, for example "a-b" plus new "c" gives "a-b-c", which
        // splits into 3.
        int counts = AppPreferences.get().getString("HOT_FUNCTION_COUNT", "").split("-").length;

        // Show only after the distinct count reaches the threshold from rule.WWWwWwWw(); with 3
        // names and a threshold of 3 the check passes.
        if (counts < (rule == null ? 2 : rule.WWWwWwWw())) {
            return false;
        }

        // Reuses an existing popup so repeated calls never stack a second one, and the show event
        // is logged only on creation.
        if (null == instance) {
            instance = new RateGuideView(hostView);
            // Sized to the full screen width and real height plus an extra amount from
            // ScreenMetrics so it covers the whole window.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ScreenUtils.getScreenWidthPx(),
                    ScreenUtils.getRealScreenHeightPx() + ScreenMetrics.overlayExtraHeight(hostView,
                            ScreenUtils.getStatusBarHeight()));
            instance.setLayoutParams(params);
            rootView.addView(instance);

            AnalyticsEvents.onEvent("ScoreSatisfiedPopup", new String[]{"functionItem",
                    RateGuideView.functionName});
        }

        AppPreferences.get().putBoolean("NEED_SHOW_RATE_GUIDE", false);

        return true;
    }

    /**
     * Removing the view also triggers onDetachedFromWindow, which clears both static fields;
     * instance is cleared here as well.
     */
    public static void removePopup() {
        if (null != popupParent && null != instance) {
            popupParent.removeView(instance);
            instance = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (instance == this) {
            instance = null;
            popupParent = null;
        }
    }

    public final void initViews(Context context) {
        this.context = context;

        // Inflates into this layout (attachToRoot true), so rootView is this view itself, and a
        // tap outside the inner panels reaches the listener below.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_rate_guide, this, true);
        // The panels get this class's empty click handler so taps on them are consumed and do not
        // fall through to the dismiss-on-tap root.
        rootView.findViewById(R.id.popup_panel).setOnClickListener(this);
        rootView.findViewById(R.id.unsatisfied_panel).setOnClickListener(this);
        rootView.findViewById(R.id.thanks_panel).setOnClickListener(this);
        rootView.findViewById(R.id.praise_panel).setOnClickListener(this);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePopup();
            }
        });

        // "satisfied" leads to the praise prompt and "unsatisfied" leads to the follow-up panel;
        // each click also logs its choice.
        rootView.findViewById(R.id.satisfied).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPraisePrompt();
                AnalyticsEvents.onEvent("ScoreSatisfiedSatisfied", new String[]{"functionItem",
                        getFunctionName()});
            }
        });

        rootView.findViewById(R.id.unsatisfied).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSatisfiedPanel();
                AnalyticsEvents.onEvent("ScoreSatisfiedUnSatisfied", new String[]{"functionItem",
                        getFunctionName()});
            }
        });
    }

    /**
     * Shows only thanks_panel; give_star moves on to the reason list and close dismisses.
     * Listeners are rebound on each call and replace earlier ones.
     */
    public final void showSatisfiedPanel() {
        rootView.findViewById(R.id.popup_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.unsatisfied_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.thanks_panel).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.praise_panel).setVisibility(View.GONE);

        rootView.findViewById(R.id.give_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnsatisfiedPanel();
            }
        });

        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePopup();
            }
        });
    }

    /**
     * Shows only unsatisfied_panel with two choices: still_thinking dismisses, and good_praise
     * opens the store page and then dismisses.
     */
    public final void showPraisePrompt() {
        rootView.findViewById(R.id.popup_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.unsatisfied_panel).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.thanks_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.praise_panel).setVisibility(View.GONE);

        rootView.findViewById(R.id.still_thinking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removePopup();
                AnalyticsEvents.onEvent("ScorePraiseRefused", new String[]{"functionItem",
                        getFunctionName()});
            }
        });

        rootView.findViewById(R.id.good_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket();
                removePopup();
                AnalyticsEvents.onEvent("ScorePraisePraise", new String[]{"functionItem",
                        getFunctionName()});
            }
        });

        AnalyticsEvents.onEvent("ScorePraisePopup", new String[]{"functionItem",
                functionName});
    }

    /**
     * Opens the store details page for the hard-coded package, limited to the store package set on
     * the intent. Any exception, such as that store not being installed, is caught and a toast is
     * shown instead.
     */
    public final void openMarket() {
        try {
            String packageName = "com.face.camera";
            String HUAWEI = "com.huawei.appmarket";

            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(HUAWEI)) {
                intent.setPackage(HUAWEI);
            }
            // Starts the store in its own task rather than on top of the host's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // Unless HAS_SHOW_MARKET_GUIDE is set, broadcasts "<package>.ACTION_START_MARKET"
            // after 2000 ms. The Handler is bound to the current thread's looper, which is the UI
            // thread in this click path.
            if (!AppPreferences.get().getBoolean("HAS_SHOW_MARKET_GUIDE", false)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.sendBroadcast(new Intent(context.getPackageName() + ".ACTION_START_MARKET"));
                    }
                }, 2000);
            }
        } catch (Exception e) {
            Toast.makeText(context, "您的手机没有安装华为应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows only praise_panel with the reason list; ok shows a thank-you toast and closes.
     */
    public final void showUnsatisfiedPanel() {
        rootView.findViewById(R.id.popup_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.unsatisfied_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.thanks_panel).setVisibility(View.GONE);
        rootView.findViewById(R.id.praise_panel).setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showThanksAndDismiss();
            }
        });

        setupReasonList();
    }

    /**
     * Installs a new adapter on each call, so any reason selections made before start over
     * unchecked.
     */
    public final void setupReasonList() {
        RecyclerView reason = rootView.findViewById(R.id.reason_list);

        reason.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        reason.setAdapter(new ReasonAdapter());
    }

    public final void showThanksAndDismiss() {
        ToastUtils.show(context.getResources().getString(R.string.rate_guide_use_your_review));
        removePopup();
    }

    /**
     * Reads the static label set by the last showIfNeeded call; it can be null before the first
     * call.
     */
    public static String getFunctionName() {
        return functionName;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds a fixed list of reasons and a parallel selected array of the same length; the selected
     * flags are kept in the adapter, so they survive row rebinding.
     */
    public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonHolder> {
        public String [] reasons = {"对热门功能不满意", "不能正常使用", "小视频不符合口味", "壁纸不好看", "不喜欢广告"};

        public boolean[] selected = {false, false, false, false, false};

        public class ReasonHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView imageView;
            public View checkMark;

            public ReasonHolder(@NonNull View itemView) {
                super(itemView);

                textView = itemView.findViewById(R.id.text);
                imageView = itemView.findViewById(R.id.image);
                checkMark = itemView.findViewById(R.id.check_mark);
            }
        }

        @Override
        public int getItemCount() {
            return reasons.length;
        }

        @Override
        public void onBindViewHolder(@NonNull final ReasonHolder holder, final int position) {
            // The last row hides its check_mark view; the other rows leave it as inflated.
            if (position == reasons.length - 1) {
                holder.checkMark.setVisibility(View.INVISIBLE);
            }

            holder.textView.setText(reasons[position]);
            holder.imageView.setVisibility(selected[position] ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the flag at the row's bound position and updates only this holder's
                    // tick image.
                    selected[position] = !selected[position];
                    holder.imageView.setVisibility(selected[position] ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }

        @NonNull
        @Override
        public ReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            return new ReasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reason, parent, false));
        }
    }
}
