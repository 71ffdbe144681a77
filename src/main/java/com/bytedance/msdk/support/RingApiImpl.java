/*
 * Implements RingApi by forwarding each call to the RingService singleton and returning that
 * service's Observable as is.
 */
package com.bytedance.msdk.support;

import com.talnodex.base.framework.BaseResponse;
import com.talnodex.ksdzb.bean.request.RingRequest;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;

import io.reactivex.Observable;

public class RingApiImpl implements RingApi{

    /*
     * 获取热词
     */
    public Observable<BaseResponse<RingHotWordResponse>> getHotWords() {

        return RingService.getInstance().getHotWords();
    }

    public Observable<BaseResponse<RingColSubResponse>> getColSubs() {

        return RingService.getInstance().getColSubs();
    }

    public Observable<BaseResponse<RingColResResponse>> getColRes(RingRequest request) {

        // The request is unpacked into column id, page number and page size; a null request throws
        // NullPointerException here.
        return RingService.getInstance().getColRes(request.getColumnId(), request.getPageNo(), request.getPageSize());
    }
}
