/*
 * Hosts a single MainFragment1 in the activity's container. The launch helper packs action, source
 * and lock flag into the intent, and initViews hands the source to the fragment as its statistics
 * entrance argument.
 */
package com.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.mvp.view.fragment.MainFragment1;

import java.util.List;

/**
 * The emoji maker opened from the home grid: hosts the emoticon page (MainFragment1, dynamic and
 * static tabs, locked items unlocked through UnlockFuncPreviewDialogFragment, which it pushes on
 * this activity's container).
 */
public class EmotListActivity extends BaseMvpActivity {

    public static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";

    /**
     * Packs the three values under the EXTRA_ keys above.
     */
    public static void startActivity(Context context, String action, String from, boolean lockFun) {
        Intent intent = new Intent(context, EmotListActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_LOCK_FUN, lockFun);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emot_list;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        // Registers the container with the base class before any fragment is put into it.
        setContainerId(R.id.emot_list_container);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only into an empty container; this avoids stacking two copies.
        if (getSupportFragmentManager().findFragmentById(R.id.emot_list_container) == null) {
            MainFragment1 fragment = new MainFragment1();
            Bundle args = new Bundle();
            // A missing EXTRA_FROM puts a null entrance into the arguments.
            args.putString("BUNDLE_KEY_STATISTIC_ENTRANCE", getIntent().getStringExtra(EXTRA_FROM));
            fragment.setArguments(args);
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // cost of losing the add if the state is restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.emot_list_container, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
