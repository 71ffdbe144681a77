package com.components;

import android.content.Context;
import android.content.Intent;

import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.BasePresenter;
import com.talnodex.ksdzb.R;
import com.talnodex.ksdzb.mvp.view.fragment.HotWordsFragment;

import java.util.List;

/**
 * The hot-search list opened from the news search icon: a title bar over HotWordsFragment, as
 * SearchActivity shows it.
 */
public class HotListActivity extends BaseMvpActivity {

    /**
     * Started from ad callbacks that hold no Activity, so the application context is used.
     */
    public static void startActivity() {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, HotListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_list;
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_hot_list_back).setOnClickListener(v -> finish());
        if (getSupportFragmentManager().findFragmentById(R.id.hot_list_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.hot_list_container, HotWordsFragment.newInstance(), "hot")
                    .commitAllowingStateLoss();
        }
    }
}
