package com.bytedance.msdk.support;

import java.util.List;

/**
 * A method that gives nothing for any arguments.
 */
public class DefaultMethodModel implements TemplateMethod {
    @Override
    public Object exec(List args) {
        return null;
    }
}
