/*
 * Template loop-variable method that labels each iteration with one of two shared scalars, "Odd"
 * or "Even". It picks the label from the parity of the zero-based index in the iteration context,
 * so index 2 yields Odd; the environment argument is not used.
 */
package com.bytedance.msdk.support;

import freemarker.core.Environment;
import freemarker.template.SimpleScalar;
import freemarker.template.TemplateException;

public class OddEvenMethod extends LoopVariableMethod
{
    /**
     * Both results are shared constants, so no new scalar is created on each iteration.
     */
    public static final SimpleScalar ODD_RESULT
            = new SimpleScalar("Odd");
    public static final SimpleScalar EVEN_RESULT = new SimpleScalar("Even");

    @Override
    public TemplateValue exec(IteratorBlock.IterationContext arguments, Environment env)
            throws TemplateException
    {
        // 索引从 0 开始，偶数索引即第奇数项
        if(arguments.getIndex() % 2 == 0)
            return ODD_RESULT;
        else
            return EVEN_RESULT;
    }
}
