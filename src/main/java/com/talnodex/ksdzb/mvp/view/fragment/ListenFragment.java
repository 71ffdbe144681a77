/*
 * Hosts two child pages, a like list and a recently played list, in a pager that two text tabs
 * switch between. The pages are built lazily: lazyLoad2 runs from both initViews and
 * setUserVisibleHint, and it calls setupPages only once the view exists, the fragment is visible
 * and setup has not yet happened, so whichever of the two arrives last triggers it. Selecting a
 * page, by a tab click or during setup, re-reads the app font level. That level sets mTextScale,
 * restyles both tabs and passes the scale to each child page.
 */
package com.talnodex.ksdzb.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.BasePresenter;
import com.components.ViewPagerSlideForbid;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talnodex.base.framework.BaseMvpFragment;
import com.talnodex.ksdzb.R;

import java.util.ArrayList;
import java.util.List;

public class ListenFragment extends BaseMvpFragment {
    @BindView(R.id.mViewpager)
    public ViewPagerSlideForbid mViewpager;
    @BindView(R.id.tv_menu_1)
    public TextView tvMenu1;
    @BindView(R.id.tv_menu_2)
    public TextView tvMenu2;

    /**
     * Index of the selected pager page: 0 is the first tab, 1 the second.
     */
    public int currentPage = 0;
    /**
     * Multiplier on the tab text sizes, set from the font level to 0.8, 1.0 or 1.3.
     */
    public float mTextScale = 1.0f;
    public List<BaseMvpFragment> fragments = new ArrayList<>();
    /**
     * initialized and viewCreated gate lazyLoad2; initialized becomes true at the end of
     * setupPages.
     */
    public boolean initialized = false;
    public boolean viewCreated = false;

    public static ListenFragment newInstance(String strStatisticEntrance) {
        ListenFragment fragment = new ListenFragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_STATISTIC_ENTRANCE", strStatisticEntrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_listen;
    }

    @Override
    public void initData() {

    }

    /**
     * Gives the tab for toPage the selected background, white text and the larger size, and styles
     * the other tab as unselected. With scale 1.3 the sizes are 22.1 sp and 19.5 sp.
     */
    public final void updateTabs(int toPage) {
        float smallSize = 15f * mTextScale;
        float largeSize = 17f * mTextScale;

        tvMenu1.setBackgroundResource(toPage == 0 ? R.drawable.shape_radius_cutoff_fb4904 : R.drawable.home_selector_bg_tab);
        tvMenu2.setBackgroundResource(toPage == 1 ? R.drawable.shape_radius_cutoff_fb4904 : R.drawable.home_selector_bg_tab);

        tvMenu1.setTextColor(toPage == 0 ? Color.parseColor("#ffffff") : Color.parseColor("#FFFF7B38"));
        tvMenu2.setTextColor(toPage == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#FFFF7B38"));

        tvMenu1.setTextSize(TypedValue.COMPLEX_UNIT_SP, toPage == 0 ? largeSize : smallSize);
        tvMenu2.setTextSize(TypedValue.COMPLEX_UNIT_SP, toPage == 1 ? largeSize : smallSize);

        if (fragments != null) {
            for (BaseMvpFragment fragment : fragments) {
                fragment.applyFontScale(mTextScale);
            }
        }
    }


    /**
     * setUserVisibleHint can arrive before the views are bound, so the viewCreated check keeps
     * setupPages from touching the pager before initViews has run.
     */
    public final void lazyLoad2() {
        if (getUserVisibleHint() && !initialized && viewCreated) {
            setupPages();
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListeners(View mRootView) {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initViews(View mRootView) {
        viewCreated = true;
        lazyLoad2();
    }

    @OnClick({R.id.tv_menu_1, R.id.tv_menu_2})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_menu_1:
                selectPage(0, false);
                break;
            case R.id.tv_menu_2:
                selectPage(1, false);
                break;
        }
    }

    @Override
    public void onFontSizeChange(FontSizeChangedEvent ev) {
        // Levels other than 0, 1 and 2 leave the current scale unchanged.
        switch (ev.level) {
            case 2:
                setTextScale(1.3f);
                break;
            case 1:
                setTextScale(1f);
                break;
            case 0:
                setTextScale(0.8f);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad2();
    }

    public void selectPage(int to, boolean animation) {
        currentPage = to;
        mViewpager.setCurrentItem(currentPage, animation);
        // Re-reads the stored font level so the tab styling follows the newly selected page.
        onFontSizeChange(new FontSizeChangedEvent(AppConfig.getFtSize()));
    }

    public final void setupPages() {
        // A call made after the pages exist returns early, so the child fragments are never added
        // twice.
        if (fragments.size() > 0) {
            return;
        }
        fragments.add(LikeFragment.newInstance());
        fragments.add(LatelyPlayFragment.newInstance());
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 2 covers both pages, so neither child is destroyed while the other is shown.
        mViewpager.setOffscreenPageLimit(2);
        selectPage(0, false);
        initialized = true;
    }

    public final void setTextScale(float scale) {
        mTextScale = scale;
        updateTabs(currentPage);
    }
}
