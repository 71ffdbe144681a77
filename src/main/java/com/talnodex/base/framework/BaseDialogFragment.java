/*
 * Base for dialog fragments: it inflates the subclass layout, binds ButterKnife views, then runs
 * initViews, initListeners and initData in that order, and unbinds when the view is destroyed. It
 * also makes the dialog window background transparent. Separate helpers keep show-once flags in
 * AppPreferences, keyed by the class simple name or by that name plus a resource entry name; a
 * flag reads true until it is first consumed.
 */
package com.talnodex.base.framework;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.msdk.support.AppPreferences;

public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initListeners(View view);

    public abstract void initData();

    public String getSimpleTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the hooks, so injected fields are already set when initViews runs.
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        initListeners(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The unbinder stays null if onCreateView never ran, and this check avoids calling unbind
        // on null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        super.onViewCreated(view, savedInstanceState);
    }

    // Reads the stored flag (default true) and clears it once it has been seen
    public boolean consumeTagFlag() {
        // Keys come from the simple class name, so two classes with the same simple name share one
        // flag.
        String tag = getSimpleTag();
        boolean shouldShow = AppPreferences.get().getBoolean(tag, true);
        if (shouldShow) {
            resetTagFlag();
        }
        return shouldShow;
    }

    public final void resetTagFlag() {
        String tag = getSimpleTag();
        AppPreferences.get().putBoolean(tag, false);
    }

    // Same as consumeTagFlag, keyed by tag plus resource entry name
    public boolean consumeResourceFlag(int resId) {
        String key = buildResourceKey(resId);
        boolean shouldShow = AppPreferences.get().getBoolean(key, true);
        if (shouldShow) {
            resetResourceFlag(resId);
        }
        return shouldShow;
    }

    public String buildResourceKey(int resId) {
        // Name and entry are joined with no separator: class TipDialog with entry guide_first
        // gives the key TipDialogguide_first. An unknown id makes getResourceEntryName throw
        // Resources.NotFoundException.
        String resName = getResources().getResourceEntryName(resId);
        return getSimpleTag() + resName;
    }

    public final void resetResourceFlag(int resId) {
        String key = buildResourceKey(resId);
        AppPreferences.get().putBoolean(key, false);
    }
}
