/*
 * Passes the from and lockFun extras it was started with straight on to TakePhotoActivity. Both
 * buttons pass index 0 and differ only in the last flag, false for the camera and true for the
 * album, and both then finish this page so that going back skips it.
 */
package com.components;

import android.content.Context;
import android.content.Intent;

import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;

import java.util.List;

/**
 * Entry of the AI cut-out: explains the function and sends the user to the camera or straight to
 * the album (the camera page with EXTRA_FROM_HOMEPAGE opens the album itself).
 */
public class MattingActivity extends BaseMvpActivity {

    public static final String EXTRA_FROM = "EXTRA_FROM";
    public static final String EXTRA_LOCK_FUN = "EXTRA_LOCK_FUN";

    public static void startActivity(Context context, String from, boolean lockFun) {
        Intent intent = new Intent(context, MattingActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        intent.putExtra(EXTRA_LOCK_FUN, lockFun);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matting;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        String from = getIntent().getStringExtra(EXTRA_FROM);
        // A missing extra reads as false, so the function counts as not locked.
        boolean lock = getIntent().getBooleanExtra(EXTRA_LOCK_FUN, false);
        findViewById(R.id.tv_matting_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_matting_camera).setOnClickListener(v -> {
            TakePhotoActivity.startMattingActivity(this, 0, from, lock, false);
            finish();
        });
        findViewById(R.id.tv_matting_album).setOnClickListener(v -> {
            TakePhotoActivity.startMattingActivity(this, 0, from, lock, true);
            finish();
        });
    }
}
