package com.bytedance.msdk.support;

import org.jaxen.VariableContext;

/**
 * 空变量上下文实现
 *
 */
public final class EmptyVariableContext implements VariableContext {
}
