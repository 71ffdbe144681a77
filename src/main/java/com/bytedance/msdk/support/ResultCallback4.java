/*
 * Single-method callback that receives a ResultInfo.
 */
package com.bytedance.msdk.support;

/**
 * 回调接口
 */
public interface ResultCallback4 {
    void onResult(ResultInfo info);
}
