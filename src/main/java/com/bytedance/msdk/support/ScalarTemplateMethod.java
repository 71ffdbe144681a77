/*
 * Template method that passes its string argument through TemplateText.transform and returns the
 * result wrapped in a SimpleScalar.
 */
package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;

public class ScalarTemplateMethod extends TemplateMethodBase {
    @Override
    public DefaultEngine evaluate(String str, Environment environment) {
        return new SimpleScalar(TemplateText.transform(str));
    }
}
