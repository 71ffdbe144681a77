package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

/**
 * A built-in evaluated on a target value.
 */
public abstract class BaseMethodModel {
    public final DefaultEngine target;

    public BaseMethodModel(DefaultEngine target) {
        this.target = target;
    }

    /**
     * The target's value, or null when there is none.
     */
    public DefaultEngine findResult(Environment env) throws TemplateException {
        return target;
    }

    public abstract DefaultEngine exec2(Environment env) throws TemplateException;
}
