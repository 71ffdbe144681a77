package com.bytedance.msdk.support;

import com.talnodex.base.framework.BaseResponse;

import java.io.IOException;

import io.reactivex.ObservableTransformer;

/**
 * Rx step that unwraps the backend envelope: a successful answer with data passes on its data,
 * anything else ends the chain with an error naming the function.
 */
public class Filters {

    public static <T> ObservableTransformer<BaseResponse<T>, T> of(final String function) {
        return upstream -> upstream.map(response -> {
            if (response == null) {
                throw new IOException(function + ": empty response");
            }
            if (!response.isSuccess() || response.getData() == null) {
                throw new IOException(function + ": code " + response.getCode() + ", " + response.getMsg());
            }
            return response.getData();
        });
    }
}
