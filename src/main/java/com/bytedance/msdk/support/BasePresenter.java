package com.bytedance.msdk.support;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base MVP presenter: keeps the context and the attached view, and disposes its Rx work when the
 * screen tears it down (first destroy, then detachView).
 */
public class BasePresenter<V> {

    public Context context;

    public V view;

    public CompositeDisposable disposables;

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
        this.context = context;
    }

    /**
     * Attaches the view.
     */
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        this.view = (V) view;
    }

    /**
     * Teardown: stops the presenter's work.
     */
    public void destroy() {
        onDestroy();
    }

    /**
     * Detaches the view.
     */
    public void detachView() {
        view = null;
    }

    /**
     * The attached view, or null once detached.
     */
    public V attachedView() {
        return view;
    }

    public V getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
    }
}
