/*
 * Shows a non-cancelable dialog asking the user to accept the user agreement and privacy policy.
 * The two links open their activities. Disagreeing posts a PrivacyAgreementEvent(false). Accepting
 * works only after the checkbox is ticked: it stores the consent through AppConfig, posts
 * PrivacyAgreementEvent(true) and dismisses the dialog. The back key finishes the host activity
 * instead of closing the dialog. Each action also logs an analytics event tagged firstin or
 * UnFirstin by the base class's consume flags.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.PrivacyAgreementEvent;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.AnalyticsEvents;
import org.greenrobot.eventbus.EventBus;
import com.components.SecurityPrivacyActivity;
import com.components.UserPrivacyActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.base.framework.BaseDialogFragment;
import com.talnodex.ksdzb.R;

public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    /**
     * Mirrors the checkbox state and is the only gate on the accept button. It starts false, so
     * accepting without ticking shows a toast.
     */
    private boolean agreed;

    /**
     * The activated argument is not stored, so every instance is built the same way.
     */
    public static UserAgreementPrivacyFragment newInstance(boolean activated) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        return fragment;
    }

    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_disagreement)
    TextView tvDisAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;


    @Override
    public int getLayoutId() {
        return 2131492964;
    }

    @Override
    public void initViews(View view) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners(View view) {
        // The accept button stays clickable in both states. This listener only restyles it with
        // the text colour and background, and records agreed.
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                agreed = isChecked;
                tvAgreement.setTextColor(Color.parseColor(isChecked ? "#FFFFFF" : "#c1c1c1"));
                tvAgreement.setBackground(getActivity().getResources().getDrawable(
                        isChecked ? 2131230830 : 2131230831));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The ifFirst value is chosen from consumeTagFlag before the dialog is configured, once
        // per view creation.
        AnalyticsEvents.onEvent("UAPPShow", new String[]{"ifFirst", consumeTagFlag() ? "firstin" : "UnFirstin"});
        // Outside taps and normal cancel are both disabled, so the dialog can only be left through
        // the buttons or the back-key handler below.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning true for KEYCODE_BACK consumes the key after finishing the activity. Other
        // keys return false and are handled normally.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().finish();//表示按返回键时的操作
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * All four views share this handler, and the view id selects the branch.
     */
    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy, R.id.tv_disagreement, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:    //用户协议
                UserPrivacyActivity.startActivity(getActivity());
                AnalyticsEvents.onEvent("UAPPUserAgreement", new String[]{"ifFirst", consumeResourceFlag(R.id.tv_user_agreement) ? "firstin" : "UnFirstin"});
                break;
            case R.id.tv_privacy:    //隐私政策
                SecurityPrivacyActivity.startActivity(getActivity());
                AnalyticsEvents.onEvent("UAPPPrivacyPolicy", new String[]{"ifFirst", consumeResourceFlag(R.id.tv_privacy) ? "firstin" : "UnFirstin"});
                break;
            case R.id.tv_disagreement:   // 我不同意
                // Unlike acceptance, disagreeing does not dismiss the dialog or store anything; it
                // only posts the event and logs.
                EventBus.getDefault().post(new PrivacyAgreementEvent(false));
                AnalyticsEvents.onEvent("UAPPDisagree", new String[]{"ifFirst", consumeResourceFlag(R.id.tv_disagreement) ? "firstin" : "UnFirstin"});
                break;
            case R.id.tv_agreement:    //同意并继续
                if(agreed) {
                    // Consent is saved before the event is posted, so subscribers reacting to the
                    // event already see it stored.
                    AppConfig.setAgreePrivacy("Agree");
                    EventBus.getDefault().post(new PrivacyAgreementEvent(true));

                    AnalyticsEvents.onEvent("UAPPConfirm", new String[]{"ifFirst", consumeResourceFlag(R.id.tv_agreement) ? "firstin" : "UnFirstin"});
                    dismissAllowingStateLoss();

                }else{
                    // Without the checkbox ticked, nothing is saved or posted; only this short
                    // toast is shown and the dialog stays open.
                    Toast toast = Toast.makeText(getContext(), "请确认已阅读《用户协议》及《隐私政策》", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;
        }
    }
}
