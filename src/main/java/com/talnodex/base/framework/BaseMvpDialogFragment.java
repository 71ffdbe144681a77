/*
 * Adds presenter handling to BaseDialogFragment. Before the base class inflates the view, the
 * subclass fills the presenter list and each presenter is attached with this fragment as its view.
 * When the view is destroyed, every presenter is destroyed and detached before the base class
 * unbinds.
 */
package com.talnodex.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.support.BaseView;
import com.bytedance.msdk.support.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements BaseView {

    public abstract void createPresenters(List<BasePresenter> presenters);

    public List<BasePresenter> presenters;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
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
            // Takes presenters from the front, destroying, detaching and then removing each one,
            // so the list ends empty and the next initPresenters starts fresh.
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.destroy();
                presenter.detachView();
                presenters.remove(0);
            }
        }
    }
}
