package com.bytedance.msdk.support;

import com.talnodex.base.framework.BaseResponse;
import com.talnodex.ksdzb.bean.request.RingRequest;
import com.talnodex.ksdzb.bean.response.RingColResResponse;
import com.talnodex.ksdzb.bean.response.RingColSubResponse;
import com.talnodex.ksdzb.bean.response.RingHotWordResponse;

public class RingApiImpl implements RingApi{

    /*
     * 获取热词
     */
    public Call<BaseResponse<RingHotWordResponse>> getHotWords() {

        return RingService.getInstance().getHotWords();
    }

    public Call<BaseResponse<RingColSubResponse>> getColSubs() {

        return RingService.getInstance().getColSubs();
    }

    public Call<BaseResponse<RingColResResponse>> getColRes(RingRequest request) {

        return RingService.getInstance().getColRes(request.getColumnId(), request.getPageNo(), request.getPageSize());
    }
}
