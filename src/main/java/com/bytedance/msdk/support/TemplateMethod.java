package com.bytedance.msdk.support;

import freemarker.template.TemplateModelException;

import java.util.List;

/**
 * 添加 freemarker方法的接口
 */
public interface TemplateMethod extends DefaultEngine {

    /**
     * 执行方法
     */
    Object exec(List obj) throws TemplateModelException;

}
