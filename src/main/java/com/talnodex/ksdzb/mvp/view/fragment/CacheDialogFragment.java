/*
 * Shows a confirmation dialog for clearing caches. onCreateView inflates the layout, binds its
 * views with ButterKnife and wires the two buttons. The cancel button only dismisses the dialog.
 * The positive button clears the caches, posts a CacheClearedEvent on the default EventBus and
 * then dismisses. onDestroyView releases the bindings.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.CacheCleaner;
import com.bytedance.msdk.support.CacheClearedEvent;
import com.talnodex.ksdzb.R;

import java.util.Objects;

public class CacheDialogFragment extends DialogFragment {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public Unbinder unbinder;

    public static CacheDialogFragment newInstance() {
        Bundle args = new Bundle();
        CacheDialogFragment fragment = new CacheDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style has to be set in onCreate, before the dialog is built, or it does not take
        // effect.
        setStyle(STYLE_NORMAL, 2131820765);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492960, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Must run after bind, because it uses the bound text views and the dialog.
        initDialogButtons();
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder is still null if onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public final void initDialogButtons() {
        // Touches outside the dialog no longer dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        tvPositive.setOnClickListener(v -> {
            // Run the confirmed action, post its event object, then close
            CacheCleaner.clearCaches(Objects.requireNonNull(getContext()));
            EventBus.getDefault().post(new CacheClearedEvent());
            // The state-loss variant avoids an exception when the dialog is dismissed after the
            // host has saved its state.
            dismissAllowingStateLoss();
        });
    }
}
