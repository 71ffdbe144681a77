/*
 * Base activity that hosts fragments in one container and runs a list of presenters through the
 * activity lifecycle. onCreate gets the fragment manager, lets the subclass fill the presenter
 * list, attaches each presenter to this view, builds the views and then registers on the default
 * EventBus. onDestroy destroys and detaches the presenters and unregisters. Fragments are added
 * under a tag that is also their back-stack name, so back handling can find the top fragment from
 * the stack alone. Subclasses must call setContainerId before adding any fragment.
 */
package com.components;

import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.BaseView;
import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.msdk.support.FinishAllEvent;
import com.bytedance.msdk.support.PushMessage;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.talnodex.base.framework.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类，管理Fragment和Presenter，并注册事件总线
 */
public abstract class BaseMvpActivity extends BaseActivity implements BaseView {

    /**
     * Presenters in the order the subclass added them. attachCallbacks creates the list on first
     * use and detachCallbacks empties it.
     */
    public List<BasePresenter> lifecycleCallbacks;

    /**
     * Holds 0 until setContainerId is called. The add methods pass it straight to the transaction.
     */
    public int containerId = 0;
    /**
     * Assigned in onCreate, so the back-stack and fragment methods need onCreate to have run
     * first. Only getBackStackCount checks it for null.
     */
    public FragmentManager fragmentManager;

    /**
     * 设置容器id，要添加的fragment都将被嵌入在该容器中
     *
     * @param containerId 容器id，不能设置为0
     */
    public void setContainerId(int containerId) {
        // 0 is the field's unset default, so it cannot also serve as a real container.
        if (containerId == 0) {
            throw new IllegalArgumentException("Container id is invalid");
        }
        this.containerId = containerId;
    }

    /**
     * 返回栈不为空时，交给栈顶Fragment判断是否处理返回事件；
     * 返回栈为空时回调 {@link #onPageHidden}。
     *
     * @return 返回事件已被处理时为true
     */
    public boolean handleBackPressed() {
        // There are three outcomes. If the top fragment is found, its onBackPressed decides. If
        // entries exist but no fragment has that tag, the result is false. If the stack is empty,
        // onPageHidden runs and the result is false, so onBackPressed falls through to the default
        // behaviour.
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount > 0) {
            FragmentManager.BackStackEntry topFragment = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount()
                    - 1);
            int topFragmentId = topFragment.getId();
            String topFragmentName = topFragment.getName();
            // The entry name works as a tag lookup because both add methods give the fragment tag
            // and the back-stack entry the same string.
            BaseMvpFragment fragment = (BaseMvpFragment) fragmentManager.findFragmentByTag(topFragmentName);
            if (fragment != null) {
                // The fragment's onBackPressed result decides whether the back press counts as
                // handled.
                return fragment.onBackPressed();
            }
        } else {
            onPageHidden();
        }
        return false;
    }

    public int getBackStackCount() {
        if (fragmentManager == null) {
            return 0;
        }
        return fragmentManager.getBackStackEntryCount();
    }

    // 添加Fragment，不带动画
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        addFragmentWithAnimations(fragment, addToBackStack, 0, 0, 0, 0);
    }

    // Shows the fragment over the current page, in the container set with setContainerId
    public void pushFragment(Fragment fragment, boolean addToBackStack) {
        addFragmentWithFade(fragment, addToBackStack);
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        addFragmentWithFade(fragment, addToBackStack);
    }

    // Shows a full-page result fragment (such as AdResultFragment) over the current page
    public void showDialogFragment(Fragment fragment, boolean addToBackStack) {
        addFragmentWithFade(fragment, addToBackStack);
    }

    /**
     * 弹出返回栈中最上面的count个entry。
     *
     * @param count number of backstack entries to pop; if bigger than size, {@link #onPageHidden} is called instead.
     */
    public void popBackStackByCount(int count) {
        // Example with 3 entries and count 2: the entry at index 1 is chosen, and the inclusive
        // pop removes it and everything above it, indices 1 and 2. Count must be at least 1,
        // because 0 would index one past the top entry.
        if (fragmentManager.getBackStackEntryCount() >= count) {
            FragmentManager.BackStackEntry nodeFragment = fragmentManager.getBackStackEntryAt(
                    fragmentManager.getBackStackEntryCount() - count);
            fragmentManager.popBackStack(nodeFragment.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            onPageHidden();
        }
    }

    public abstract void initPresenters(List<BasePresenter> callbacks);

    /**
     * Sets dark status-bar text; subclasses override this to add options.
     */
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)  //状态栏字体是深色，不写默认为亮色
                .init();  //必须调用方可应用以上所配置的参数
    }

    @Override
    public void onBackPressed() {
        // 先交给栈顶Fragment处理返回
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 返回栈为空时回调，默认空实现
     */
    public void onPageHidden() {

    }

    // 接口回调，默认空实现
    @Override
    public void onWorkStarted() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();

        // Presenters are attached before initViews so that a subclass can call its presenter from
        // initViews, as ChannelSortActivity does.
        attachCallbacks();
        initImmersionBar();
        initViews();

        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    public final void attachCallbacks() {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ArrayList<>();
        }
        // 由子类添加presenter
        initPresenters(lifecycleCallbacks);

        if (lifecycleCallbacks != null) {
            for (BasePresenter presenter : lifecycleCallbacks) {
                presenter.attachView(this);
            }
        }
    }

    public final void detachCallbacks() {
        if (lifecycleCallbacks != null) {
            // Removing from the front until the list is empty releases presenters in insertion
            // order, calling destroy before detachView. It leaves the list empty, so a repeated
            // call does nothing.
            while (!lifecycleCallbacks.isEmpty()) {
                BasePresenter presenter = lifecycleCallbacks.get(0);
                presenter.destroy();
                presenter.detachView();
                lifecycleCallbacks.remove(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are released and the bus unregistered before the superclass teardown runs.
        detachCallbacks();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * With no threadMode the handler runs on the posting thread. The body is empty for subclasses
     * to override.
     */
    @Subscribe
    public void onEventMainThread(String event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChange(FontSizeChangedEvent fontSizeEvent) {

    }

    // 接口回调，默认空实现
    @Override
    public void onWorkFinished() {

    }

    /**
     * Each PushMessage opens a PushDialog over this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopEvent(PushMessage pushEvent) {
        PushDialog.show(this, pushEvent, "push");
    }

    /**
     * Because the subscription is sticky, a FinishAllEvent posted before this activity registered
     * is delivered at registration, and the activity finishes at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStopEvent(FinishAllEvent finishEvent) {
        finish();
    }

    @Override
    public void showUserMessage(String msg) {
        ToastUtils.show(msg, Toast.LENGTH_SHORT);
    }

    // 使用默认的打开过渡效果
    public void addFragmentWithFade(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The tag joins the class name and the hash code. For example, a NewsDetailFragment whose
        // hash code is 4242 gets "…NewsDetailFragment@4242", so two instances of one class get
        // different tags.
        String backstackName = fragment.getClass().getName() + "@" + fragment.hashCode();
        // ft.add runs first as an argument, so the fragment is already in the transaction when the
        // transaction is passed to onFragmentTransactionAdd.
        VdsAgent.onFragmentTransactionAdd(ft, containerId, fragment, backstackName, ft.add(containerId, fragment, backstackName));
        if (addToBackStack) {
            ft.addToBackStack(backstackName);
        }
        // commitAllowingStateLoss does not throw after the state has been saved, but such a commit
        // can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * 添加fragment，并指定进入、退出和出栈动画
     *
     * @param fragment 想要添加的fragment，必须不为null
     */
    public void addFragmentWithAnimations(Fragment fragment, boolean addToBackStack,
                                          @AnimRes int enter, @AnimRes int exit, @AnimRes int popenter, @AnimRes int popexit) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Passing 0 for an animation, as showFragment does for all four, means that transition has
        // no animation.
        ft.setCustomAnimations(enter, exit, popenter, popexit);
        String backstackName = fragment.getClass().getName() + "@" + fragment.hashCode();
        VdsAgent.onFragmentTransactionAdd(ft, containerId, fragment, backstackName, ft.add(containerId, fragment, backstackName));
        if (addToBackStack) {
            ft.addToBackStack(backstackName);
        }
        ft.commitAllowingStateLoss();
    }

}
