/*
 * Hosts a search screen that puts the hot-words list fragment into its frame layout and registers
 * a hot-word presenter. The toolbar is set as the title bar in initViews, while the default
 * immersion setup is left empty.
 */
package com.components;

import android.support.v4.app.FragmentTransaction;

import com.bytedance.msdk.support.HotWordPresenter;
import com.bytedance.msdk.support.HotWordsView;
import com.bytedance.msdk.support.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.ksdzb.mvp.view.fragment.HotWordsFragment;

import java.util.List;

public class SearchActivity extends BaseMvpActivity implements HotWordsView {


    public HotWordsFragment hotWordsFragment;

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initViews() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.toolBar));
        findViewById(R.id.frameLayout);
        hotWordsFragment = HotWordsFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The add is reported to VdsAgent before the commit. commitAllowingStateLoss lets it go
        // through even after the activity state has been saved, but the fragment may then be lost
        // on restore.
        FragmentTransaction addTransaction = transaction.add(R.id.frameLayout, hotWordsFragment, "hot");
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.frameLayout, hotWordsFragment, "hot", addTransaction);
        addTransaction.commitAllowingStateLoss();

    }

    @Override
    public void initPresenters(List<BasePresenter> activePresenters) {
        // The presenter is taken from HotWordPresenter.get() and added to the list that the base
        // activity passes in.
        activePresenters.add(HotWordPresenter.get());
    }

    @Override
    public int getLayoutId() {
        return 2131492911;
    }





    public void startActivity() {
    }
}
