/*
 * Wraps a FreeMarker TemplateException and formats it as that exception's message without the top
 * of the template stack.
 */
package com.bytedance.msdk.support;

import freemarker.template.TemplateException;

/**
 * 模板错误处理器
 */
public class TemplateErrorHandler extends TemplateErrorBase {
    public TemplateErrorHandler(TemplateException cause) {
        super(cause);
    }

    @Override
    public String format(Object template) {
        // The argument is cast unchecked, so anything other than a TemplateException throws
        // ClassCastException.
        return ((TemplateException) template).getMessageWithoutStackTop();
    }
}
