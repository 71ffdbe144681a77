package com.bytedance.msdk.support;

import freemarker.template.TemplateException;

/**
 * An error message built from a template error when it is shown.
 */
public abstract class TemplateErrorBase {
    public final TemplateException cause;

    public TemplateErrorBase(TemplateException cause) {
        this.cause = cause;
    }

    public abstract String format(Object template);
}
