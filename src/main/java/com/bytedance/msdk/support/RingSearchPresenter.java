/*
 * Fetches the search hot words and the results of a keyword search from RingService, each on an io
 * thread with the answer delivered on the main thread. The outcome then goes to whichever
 * RingSearchView is attached at that moment. Each subscription is passed to addDisposable. A
 * successful envelope becomes onHotWordsLoaded or onSearchResultsLoaded; a failed envelope or a
 * transport error becomes onError.
 */
package com.bytedance.msdk.support;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Ring-search presenter: hot search words and search results from the ring backend, handed to
 * the search view.
 */
public class RingSearchPresenter extends BasePresenter<RingSearchView> {
    /**
     * Results per search.
     */
    public static final int PAGE_SIZE = 30;

    public RingSearchPresenter(Context context) {
        super(context);
    }

    /**
     * Loads the hot search words.
     */
    public void loadHotWords() {
        addDisposable(RingService.getInstance().getSearchHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    RingSearchView view = attachedView();
                    // No view is attached when the answer arrives, so the result is dropped rather
                    // than kept for a later view.
                    if (view == null) {
                        return;
                    }
                    // Hot words count as loaded only when the envelope succeeded and both data and
                    // its word list are present; anything else is reported as an error.
                    if (response != null && response.isSuccess() && response.getData() != null
                            && response.getData().getWords() != null) {
                        view.onHotWordsLoaded(response.getData());
                    } else {
                        view.onError(new IllegalStateException(response == null ? "empty answer" : response.getMsg()));
                    }
                }, error -> {
                    RingSearchView view = attachedView();
                    if (view != null) {
                        view.onError(error);
                    }
                }));
    }

    /**
     * Searches rings by keyword; an empty answer is delivered as a null list.
     */
    public void search(String keyword) {
        // Always asks for page 0 with PAGE_SIZE (30) rings.
        addDisposable(RingService.getInstance().search(keyword, 0, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    RingSearchView view = attachedView();
                    if (view == null) {
                        return;
                    }
                    // Only isSuccess is checked here, not the data, which is why the view can
                    // receive null.
                    if (response != null && response.isSuccess()) {
                        view.onSearchResultsLoaded(response.getData());
                    } else {
                        view.onError(new IllegalStateException(response == null ? "empty answer" : response.getMsg()));
                    }
                }, error -> {
                    RingSearchView view = attachedView();
                    if (view != null) {
                        view.onError(error);
                    }
                }));
    }
}
