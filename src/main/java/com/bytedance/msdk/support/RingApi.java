package com.bytedance.msdk.support;

import com.talnodex.base.framework.BaseResponse;
import com.talnodex.ksdzb.bean.request.RingRequest;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;

import io.reactivex.Observable;

/**
 * Ring catalogue requests: hot words, the column tree and one page of a column.
 */
public interface RingApi {

    Observable<BaseResponse<RingHotWordResponse>> getHotWords();

    Observable<BaseResponse<RingColSubResponse>> getColSubs();

    Observable<BaseResponse<RingColResResponse>> getColRes(RingRequest request);
}
