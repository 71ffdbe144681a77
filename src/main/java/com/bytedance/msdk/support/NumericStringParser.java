/*
 * Template method that turns a string into a SimpleNumber through the environment.
 */
package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.core.NonNumericalException;
import freemarker.template.SimpleNumber;
import freemarker.template.TemplateException;

public class NumericStringParser extends TemplateMethodBase {
    @Override
    public DefaultEngine parseNumber(String someString, Environment env)
            throws TemplateException {
        try {
            return new SimpleNumber(env.wWwWwwWw().wWwWwwWw(someString));
        } catch (NumberFormatException ne) {
            throw NonNumericalException.wWwWwwWw(this, someString, env);
        }
    }
}
