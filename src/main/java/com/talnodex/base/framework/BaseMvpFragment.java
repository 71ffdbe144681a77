/*
 * Gives BaseFragment the same presenter lifecycle as the dialog variant, plus BaseView callbacks
 * and navigation helpers. Presenters are created and attached before the base class inflates the
 * view, and they are destroyed, detached and removed when the view goes. User messages are shown
 * as toasts on the main thread. The navigation helpers forward to the host activity only when it
 * is a BaseMvpActivity and otherwise do nothing.
 */
package com.talnodex.base.framework;

import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.support.ToastUtils;
import com.bytedance.msdk.support.BaseView;
import com.bytedance.msdk.support.FontSizeChangedEvent;
import com.bytedance.msdk.support.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import com.components.BaseMvpActivity;
import com.money.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP Fragment
 */
public abstract class BaseMvpFragment extends BaseFragment implements BaseView {

	public abstract void createPresenters(List<BasePresenter> presenters);
	
	public List<BasePresenter> presenters;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			Bundle savedInstanceState) {
		// This runs before super.onCreateView, so presenters are already attached when initViews
		// and initData run.
		initPresenters();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		detachPresenters();
		super.onDestroyView();
	}

	public final void initPresenters() {
		if (presenters == null) {
			presenters = new ArrayList<>();
		}
		createPresenters(presenters);
		if (presenters != null) {
			for (BasePresenter presenter : presenters) {
				presenter.attachView(this);
			}
		}
	}
	
	public final void detachPresenters() {
		if (presenters != null) {
			// Each presenter is destroyed, then detached, then dropped, which leaves an empty list
			// for the next view.
			while (!presenters.isEmpty()) {
				BasePresenter presenter = presenters.get(0);
				presenter.destroy();
				presenter.detachView();
				presenters.remove(0);
			}
		}
	}

	/**
	 * Returns false by default; subclasses override it to report that they handled a back press.
	 */
	public boolean onBackPressed() {
		return false;
	}

	/**
	 * 通用消息事件
	 */
	@Subscribe
	public void onEventMainThread(String eventBus) {

	}
	
	// Shows the message on the UI thread
	@Override
    public void showUserMessage(final String string) {
        // Checking the current looper shows the toast at once on the main thread and posts it only
        // from other threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.show(string);
        } else {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(string);
                }
            });
        }
    }
	
	@Override
    public void onWorkStarted() {
    }
	
	@Override
    public void onWorkFinished() {
    }

    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentActivity activity = getActivity();
        // Passes 0 for all four animation arguments; hosts that are not a BaseMvpActivity ignore
        // the call.
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).addFragmentWithAnimations(fragment, addToBackStack, 0, 0, 0, 0);
        }
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) activity).addFragmentWithFade(fragment, addToBackStack);
        }
    }

    public void popBackStack() {
        // Pops a single entry through the same count-based path.
        popBackStackByCount(1);
    }

    public void popWholeBackStack() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            // Pops the whole stack in one call; a count of 0 pops nothing.
            int backStackCount = ((BaseMvpActivity) activity).getBackStackCount();
            if (backStackCount > 0) {
                popBackStackByCount(backStackCount);
            }
        }
    }

    public void popBackStackByCount(int count) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseMvpActivity) {
            BaseMvpActivity baseMvpActivity = (BaseMvpActivity) activity;
            baseMvpActivity.popBackStackByCount(count);
        }
    }

    /**
     * Empty main-thread handlers that subclasses override to react to font size events or a new
     * scale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSizeChange(FontSizeChangedEvent event) {
    }

    public void applyFontScale(float scale) {
    }
}
