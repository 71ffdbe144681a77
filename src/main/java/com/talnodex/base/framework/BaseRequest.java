package com.talnodex.base.framework;

/**
 * 基本请求数据包
 */
public class BaseRequest extends BaseEntity {
}
