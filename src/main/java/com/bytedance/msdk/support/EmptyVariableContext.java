/*
 * Variable context for Jaxen XPath evaluation that resolves no variables: every lookup throws
 * UnresolvableException naming the requested local name.
 */
package com.bytedance.msdk.support;

import org.jaxen.UnresolvableException;
import org.jaxen.VariableContext;

/**
 * 空变量上下文实现
 *
 */
public final class EmptyVariableContext implements VariableContext {
    @Override
    public Object getVariableValue(String namespaceURI, String prefix, String localName) throws UnresolvableException {
        throw new UnresolvableException("Variable " + localName);
    }
}
