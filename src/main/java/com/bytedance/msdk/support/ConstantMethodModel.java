/*
 * Evaluates a template method by looking up a result in the environment once and returning a model
 * that hands back that fixed value on every call. When nothing is found, it returns a shared
 * default model instead.
 */
package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.template.TemplateException;

import java.util.List;

public class ConstantMethodModel extends BaseMethodModel {

    public static final TemplateMethod DEFAULT_RESULT = new DefaultMethodModel();

    public ConstantMethodModel() {
        super(null);
    }

    @Override
    public DefaultEngine exec2(Environment env) throws TemplateException {
        DefaultEngine result = findResult(env);
        return result == null ? DEFAULT_RESULT : new ConstantResultModel(result);
    }

    /**
     * Ignores its arguments; every exec returns the same result captured at construction.
     */
    public static class ConstantResultModel implements TemplateMethod {
        public final DefaultEngine result;

        public ConstantResultModel(DefaultEngine result) {
            this.result = result;
        }

        @Override
        public Object exec(@SuppressWarnings("rawtypes") List args) {
            return result;
        }
    }
}
