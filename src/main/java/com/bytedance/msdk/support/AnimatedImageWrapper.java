/*
 * Extends ResponseConverter with callbacks for an OkGo request: start with the request, finish,
 * success, error and cache success with an HttpResult, and upload progress.
 */
package com.bytedance.msdk.support;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

public interface AnimatedImageWrapper<T>  extends ResponseConverter<T> {
    void onStart(Request<T, ? extends Request> request);
    void onFinish();
    void onSuccess(HttpResult<T> response);
    void onError(HttpResult<T> response);
    void onCacheSuccess(HttpResult<T> response);
    void uploadProgress(Progress progress);

}
