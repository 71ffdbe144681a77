package com.bytedance.msdk.support;

/**
 * 对象处理器
 */
public interface ObjectProcessor {
    /**
     * 处理需要转换的对象
     *
     * @param object   给定的对象
     * @param callback 处理结果回调
     * @return 处理句柄
     */
    ProcessHandle process(Object object, ProcessCallback callback);
}
