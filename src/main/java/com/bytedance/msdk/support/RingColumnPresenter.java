package com.bytedance.msdk.support;

import android.content.Context;

import com.talnodex.ksdzb.bean.request.RingRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Ring-column presenter over the ring API: the column list and pages of a column's rings, handed
 * to the ring view (RingApiView).
 */
public class RingColumnPresenter extends BasePresenter<Object> {
    /** Rings per page. */
    public static final int PAGE_SIZE = 20;

    private final RingApi api = new RingApiImpl();

    public RingColumnPresenter(Context context) {
        super(context);
    }

    /** Requests the column list. */
    public void loadColumns() {
        addDisposable(api.getColSubs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Object view = attachedView();
                    if (response != null && response.isSuccess() && response.getData() != null
                            && view instanceof RingApiView) {
                        ((RingApiView) view).onColumnsLoaded(response.getData());
                    }
                }, error -> {
                    // no columns: the views keep what they show
                }));
    }

    /** Requests one page of a column's rings. */
    public void loadColumnPage(String colId, final int page) {
        if (colId == null) {
            return;
        }
        addDisposable(api.getColRes(new RingRequest(colId, page, PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Object view = attachedView();
                    if (response != null && response.isSuccess() && response.getData() != null
                            && view instanceof RingApiView) {
                        ((RingApiView) view).onColumnPageLoaded(response.getData(), page);
                    }
                }, error -> {
                    // the page stays unloaded and is requested again on the next scroll; the view drops its loading row
                    Object view = attachedView();
                    if (view instanceof RingApiView) {
                        ((RingApiView) view).onColumnPageLoaded(null, page);
                    }
                }));
    }
}
